/*
 * Holds one video category record decoded by kotlinx.serialization; every field is nullable, so
 * JSON nulls decode without error.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Status, VideoOrientationListVod and ModifiedBy must also be serializable for this class to
 * compile.
 */
@Serializable
data class CategoryListVod(
    val xid: String?,
    val name: String?,
    val status: Status?,
    val videoOrientation: VideoOrientationListVod?,
    val videoCount: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: ModifiedBy?,
    val version: String?
)
