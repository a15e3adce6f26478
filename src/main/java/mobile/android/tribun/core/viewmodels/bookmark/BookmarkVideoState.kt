/*
 * Has the same fields and defaults as BookmarkShortsState, with a list of the same VideoDetailData
 * type, but is a separate type.
 */
package mobile.android.tribun.core.viewmodels.bookmark

import mobile.android.tribun.core.domain.model.VideoDetailData

data class BookmarkVideoState(
    val isLoading : Boolean = false,
    val isError : Boolean = false,
    val message : String? = null,
    val list : List<VideoDetailData> = emptyList()
)
