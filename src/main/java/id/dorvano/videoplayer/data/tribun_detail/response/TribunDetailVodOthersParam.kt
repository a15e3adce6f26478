/*
 * Holds paging and filter inputs for a request; callers must pass sortBy and filters, while skip
 * and limit default to 0 and 10.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

data class TribunDetailVodOthersParam(
    val skip: Int = 0,
    val limit: Int = 10,
    val sortBy: String?,
    val filters: FlitersVideoOthers?
)
