/*
 * Holds one immutable state snapshot: loading and error flags, an optional message and a video
 * list, all defaulting to false, null or empty.
 */
package mobile.android.tribun.core.viewmodels.bookmark

import mobile.android.tribun.core.domain.model.VideoDetailData

data class BookmarkShortsState(
    val isLoading : Boolean = false,
    val isError : Boolean = false,
    val message : String? = null,
    val list : List<VideoDetailData> = emptyList()
)
