package id.dorvano.videoplayer.domain.tv.program.model.request

import id.dorvano.videoplayer.utils.enums.SortByType

/**
 * Value object yang merepresentasikan parameter query.
 */
data class ProgramQueryParam(
    val skip: Int = 0,
    val limit: Int = 10,
    val sortByType: SortByType
)
