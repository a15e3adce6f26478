/*
 * Serializable program list payload whose items and metadata may each be null, so readers must
 * check both.
 */
package id.dorvano.videoplayer.data.program.model.response

import id.dorvano.videoplayer.data.tribun_detail.response.Metadata

import kotlinx.serialization.Serializable

@Serializable
data class ProgramListResponse(
    val items: List<ProgramResponse>?,
    val metadata: Metadata?
)
