/*
 * Carries one category record decoded through kotlinx.serialization, where any field may hold
 * null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Only relatedCount has a default value, so under default Json settings it alone may be missing
 * from the input.
 */
@Serializable
data class Category(
    val xid: String?,
    val name: String?,
    val status: Status?,
    val videoOrientation: VideoOrientation?,
    val videoCount: Int?,
    val relatedCount: String? = null,
    val sortOrder: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: ModifiedBy?,
    val version: String?,
)
