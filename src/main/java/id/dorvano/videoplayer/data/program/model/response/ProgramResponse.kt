/*
 * Holds one program record decoded by kotlinx.serialization, reusing the ModifiedBy, Status and
 * VideoOrientation types from the tribun_detail response package.
 */
package id.dorvano.videoplayer.data.program.model.response

import id.dorvano.videoplayer.data.tribun_detail.response.ModifiedBy
import id.dorvano.videoplayer.data.tribun_detail.response.Status
import id.dorvano.videoplayer.data.tribun_detail.response.VideoOrientation
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so decoding treats each key as required unless
 * the Json instance allows missing nullable keys.
 */
@Serializable
data class ProgramResponse(
    val xid: String?,
    val createdAt: String?,
    val icon: String?,
    val modifiedBy: ModifiedBy?,
    val name: String?,
    val relatedCount: Int?,
    val sortOrder: Int?,
    val status: Status?,
    val updatedAt: String?,
    val version: String?,
    val videoCount: Int?,
    val videoOrientation: VideoOrientation?
)
