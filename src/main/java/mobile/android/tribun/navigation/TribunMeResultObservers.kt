package mobile.android.tribun.navigation

import androidx.navigation.NavBackStackEntry
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.utils.constant.SavedStateHandlerKey

/**
 * Watches the post result the post route writes into this entry's savedStateHandle; a failed post
 * raises the "show_failed_post" flag on the same entry, which the screen clears once it has shown
 * the failure.
 */
internal suspend fun observePostResult(backStackEntry: NavBackStackEntry) {
    val savedStateHandle = backStackEntry.savedStateHandle
    savedStateHandle.getStateFlow(SavedStateHandlerKey.POST_RESULT_KEY, ResultType.IDLE)
        .collect { result ->
            if (result == ResultType.FAIL) {
                savedStateHandle[SavedStateHandlerKey.SHOW_FAILED_POST_KEY] = true
            }
        }
}

/** Same watch for a post edited from the detail route. */
internal suspend fun observeDetailResult(backStackEntry: NavBackStackEntry) =
    observePostResult(backStackEntry)

/** Same watch for a post edited from the profile route. */
internal suspend fun observeProfileResult(backStackEntry: NavBackStackEntry) =
    observePostResult(backStackEntry)
