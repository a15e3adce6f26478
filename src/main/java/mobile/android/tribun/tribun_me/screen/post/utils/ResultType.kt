package mobile.android.tribun.tribun_me.screen.post.utils

/**
 * Outcome of creating or editing a post, handed back to the feeds, detail and profile routes
 * through their savedStateHandle ("post_result"); IDLE means nothing is pending.
 */
enum class ResultType {
    IDLE,
    LOADING,
    SUCCESS,
    FAIL
}
