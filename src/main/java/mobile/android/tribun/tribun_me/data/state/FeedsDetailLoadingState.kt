package mobile.android.tribun.tribun_me.data.state

/**
 * Loading flags for the feeds detail screen.
 */
data class FeedsDetailLoadingState(
    val isLikeUpdating: Boolean = false,
    val isRepostUpdating: Boolean = false,
    val isFollowUpdating: Boolean = false,
    val isShareLoading: Boolean = false,
    val showBlockingLoading: Boolean = false,
    val isCommentUpdating: Boolean = false
)
