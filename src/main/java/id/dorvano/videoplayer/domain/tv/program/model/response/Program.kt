package id.dorvano.videoplayer.domain.tv.program.model.response

import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.VideoOrientationModel

/**
 * Program model yang menyimpan data sebuah program.
 */
data class Program(
    val xid: String = "",
    val createdAt: String = "",
    val icon: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val name: String = "",
    val relatedCount: Int = 0,
    val sortOrder: Int = 0,
    val status: StatusModel = StatusModel(),
    val updatedAt: String = "",
    val version: String = "",
    val videoCount: Int = 0,
    val videoOrientation: VideoOrientationModel = VideoOrientationModel()
)
