package id.dorvano.videoplayer.domain.tv.program.model.response

import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel

/**
 * ProgramList model yang menyimpan daftar Program beserta metadata-nya.
 */
data class ProgramList(
    val items: List<Program> = emptyList(),
    val metadata: MetaDataModel = MetaDataModel()
)
