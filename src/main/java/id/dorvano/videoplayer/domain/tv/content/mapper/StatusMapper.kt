package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.OthersStatus
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveStatus
import id.dorvano.videoplayer.data.tribun_detail.response.Status
import id.dorvano.videoplayer.data.tribun_detail.response.StatusListVod
import id.dorvano.videoplayer.data.tribun_detail.response.StatusVodLive
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.utils.mapper.orZero

// region Status
fun Status.toDomain() = StatusModel(
    id = id.orZero(),
    name = name.orEmpty()
)

fun StatusVodLive.toDomain() = StatusModel(
    id = id.orZero(), // Default to 0 if id is null
    name = name.orEmpty() // Default to an empty string if name is null
)

/**
 * id is still defaulted through orZero, but name passes through unchanged, unlike the other Status
 * mappers.
 */
fun OthersStatus.toDomain() = StatusModel(
    id = id.orZero(),
    name = name
)

/**
 * Null id goes through orZero and a null name becomes an empty string, matching Status.
 */
fun RelatedVodLiveStatus.toDomain() = StatusModel(
    id = id.orZero(),
    name = name.orEmpty()
)

fun StatusListVod.toDomain() = StatusModel(
    id = id.orZero(), // Default to 0 if id is null
    name = name.orEmpty() // Default to an empty string if name is null
)

//endregion
