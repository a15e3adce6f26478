/*
 * Domain form of a category with the same fields as CategoryModel except relatedCount and
 * sortOrder. Every property has a default.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class CategoryVodOthersModel(
    val xid: String = "",
    val name: String = "",
    val status: StatusModel = StatusModel(),
    val videoOrientation: VideoOrientationModel = VideoOrientationModel(),
    val videoCount: Int = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = "",
)
