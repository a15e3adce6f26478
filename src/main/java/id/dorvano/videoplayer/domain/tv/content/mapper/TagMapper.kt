package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.OthersTag
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveTag
import id.dorvano.videoplayer.data.tribun_detail.response.Tag
import id.dorvano.videoplayer.data.tribun_detail.response.TagListVod
import id.dorvano.videoplayer.data.tribun_detail.response.TagVodLive
import id.dorvano.videoplayer.domain.tv.content.response.TagModel

// region Tag
fun Tag.toDomain() = TagModel(
    xid = xid.orEmpty(),
    name = name.orEmpty(),
    slug = slug.orEmpty()
)

/**
 * Every field falls back to an empty string, as in Tag.
 */
fun RelatedVodLiveTag.toDomain() = TagModel(
    xid = xid.orEmpty(),
    name = name.orEmpty(),
    slug = slug.orEmpty()
)

fun TagListVod.toDomain() = TagModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty(), // Handle null for name
    slug = slug.orEmpty() // Handle null for slug
)

/**
 * Only slug is defaulted; xid and name pass through unchanged, so their nullability comes from
 * OthersTag.
 */
fun OthersTag.toDomain() = TagModel(
    xid = xid,
    name = name,
    slug = slug.orEmpty() // Handle null for slug
)

/**
 * xid is defaulted too, though only name and slug carry notes.
 */
fun TagVodLive.toDomain() = TagModel(
    xid = xid.orEmpty(),
    name = name.orEmpty(), // Handle null for name
    slug = slug.orEmpty() // Handle null for slug
)

//endregion
