/*
 * Category record with identity, status, orientation, counts, editor and timestamps kept as
 * strings; every field has a default.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class RelatedVodLiveCategoryModel(
    val xid: String = "",
    val name: String = "",
    val status: StatusModel = StatusModel(),
    val videoOrientation: VideoOrientationModel = VideoOrientationModel(),
    val videoCount: Int = 0,
    val relatedCount: Int = 0,
    val sortOrder: Int = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = ""
)
