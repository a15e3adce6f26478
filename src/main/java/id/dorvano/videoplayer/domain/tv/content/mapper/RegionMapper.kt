package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.OthersRegion
import id.dorvano.videoplayer.data.tribun_detail.response.Region
import id.dorvano.videoplayer.data.tribun_detail.response.RegionListVod
import id.dorvano.videoplayer.domain.tv.content.response.RegionModel

// region Region
fun RegionListVod.toDomain() = RegionModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

/**
 * xid and name pass through with no empty-string fallback, unlike RegionListVod and Region.
 */
fun OthersRegion.toDomain() = RegionModel(
    xid = xid,
    name = name
)


/**
 * Null xid or name becomes an empty string.
 */
fun Region.toDomain() = RegionModel(
    xid = xid.orEmpty(), // Handle null for xid
    name = name.orEmpty() // Handle null for name
)

//endregion
