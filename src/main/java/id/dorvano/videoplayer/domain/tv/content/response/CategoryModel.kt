/*
 * Holds one category in the domain layer, with its status, orientation, counts and audit fields.
 * Every property has a default, so CategoryModel() builds an empty placeholder.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class CategoryModel(
    val xid: String = "",
    val name: String = "",
    val status: StatusModel = StatusModel(),
    val videoOrientation: VideoOrientationModel = VideoOrientationModel(),
    val videoCount: Int = 0,
    val relatedCount: String = "",
    val sortOrder: Int = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = "",
)
