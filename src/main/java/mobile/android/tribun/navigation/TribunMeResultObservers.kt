package mobile.android.tribun.navigation

import androidx.compose.runtime.withFrameNanos
import androidx.navigation.NavBackStackEntry
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.utils.constant.SavedStateHandlerKey

/**
 * Watches the post result the post route writes into this entry's savedStateHandle. Once a
 * SUCCESS or FAIL has been on screen for a frame (the screens show their toast from it), the
 * result and the failed-post flag go back to their idle values, so returning to the destination
 * later does not show the same toast again. This does what the onResetLastResult and
 * onResetShowFailedPost callbacks of the route did for screens that no longer take them.
 */
internal suspend fun observePostResult(backStackEntry: NavBackStackEntry) {
    val savedStateHandle = backStackEntry.savedStateHandle
    savedStateHandle.getStateFlow(SavedStateHandlerKey.POST_RESULT_KEY, ResultType.IDLE)
        .collect { result ->
            if (result == ResultType.SUCCESS || result == ResultType.FAIL) {
                withFrameNanos { }
                savedStateHandle[SavedStateHandlerKey.POST_RESULT_KEY] = ResultType.IDLE
                savedStateHandle[SavedStateHandlerKey.SHOW_FAILED_POST_KEY] = false
            }
        }
}

/** Same watch for a post edited from the detail route. */
internal suspend fun observeDetailResult(backStackEntry: NavBackStackEntry) =
    observePostResult(backStackEntry)

/** Same watch for a post edited from the profile route. */
internal suspend fun observeProfileResult(backStackEntry: NavBackStackEntry) =
    observePostResult(backStackEntry)
