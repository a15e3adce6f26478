/*
 * Immutable paging details for a content response; all six fields default to an empty string or
 * zero when the constructor omits them.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class MetaDataModel(
    val limit: String = "",
    val skip: String = "",
    val sortBy: String = "",
    val count: String = "",
    val maxResult: Int = 0,
    val nextToken: String = "",
)
