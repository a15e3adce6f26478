/*
 * Paging query with the same skip 0 and limit 10 defaults, filtered by FiltersVideoLiveOthers;
 * sortBy and filters have no defaults.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

data class TribunDetailVodLiveOtherParam(
    val skip: Int = 0,
    val limit: Int = 10,
    val sortBy: String?,
    val filters:FiltersVideoLiveOthers?
)
