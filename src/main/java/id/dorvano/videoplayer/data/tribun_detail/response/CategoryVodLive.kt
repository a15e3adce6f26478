/*
 * Holds one category entry from a video-on-demand or live response, decoded with
 * kotlinx.serialization and nesting status, orientation and modifier objects.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * The fields have no defaults, so by default a key missing from the JSON fails decoding; an
 * explicit null decodes to null.
 */
@Serializable
data class CategoryVodLive (
    val xid: String?,
    val name: String?,
    val status: StatusVodLive?,
    val videoOrientation: VideoOrientationVodLive?,
    val videoCount: Int?,
    val relatedCount: Int?,
    val sortOrder: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: ModifiedByVodLive?,
    val version: String?
)
