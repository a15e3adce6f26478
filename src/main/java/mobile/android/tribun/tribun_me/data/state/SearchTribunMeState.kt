/*
 * Holds PostItem search results with loading, hasMoreData and isEmpty flags; the error here is
 * nullable and null by default.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.search.PostItem

data class SearchTribunMeState(
    val isLoading: Boolean = false,
    val items:  List<PostItem> = emptyList(),
    val hasMoreData: Boolean = true,
    val error: String? = null,
    val isEmpty: Boolean = false,
)
