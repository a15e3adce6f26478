package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedBy
import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedByListVod
import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedByVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.OthersModifiedBy
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveModifiedBy
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel

// region ModifiedBy
fun ModifiedByVodLive.toDomain() = ModifiedByModel(
    id = id.orEmpty(),
    fullName = fullName.orEmpty(),
    role = role.orEmpty()
)

/**
 * id and fullName pass through as they are, without the empty-string fallback the other ModifiedBy
 * mappers use; only role is defaulted.
 */
fun OthersModifiedBy.toDomain() = ModifiedByModel(
    id = id,
    fullName = fullName,
    role = role.orEmpty()
)

/**
 * Every field falls back to an empty string, so a missing editor record still yields a usable
 * ModifiedByModel.
 */
fun RelatedVodLiveModifiedBy.toDomain() = ModifiedByModel(
    id = id.orEmpty(),
    fullName = fullName.orEmpty(),
    role = role.orEmpty()
)


fun ModifiedByListVod.toDomain() = ModifiedByModel(
    id = id.orEmpty(), // Handle null for id
    fullName = fullName.orEmpty(), // Handle null for fullName
    role = role.orEmpty() // Handle null for role
)

fun ModifiedBy.toDomain() = ModifiedByModel(
    id = id.orEmpty(), // Handle null for id
    fullName = fullName.orEmpty(), // Handle null for fullName
    role = role.orEmpty() // Handle null for role
)

//endregion
