/*
 * A no-argument callback that passes the stored scope and the activity's viewModel and
 * bookmarkViewModel to onClickBookmark on each call.
 */
package nbs.nucleo.android_tribun_player

import kotlinx.coroutines.CoroutineScope

/**
 * Functional interface class to handle bookmark action
 */
class BookmarkAction(private val activity: TribunNucleoDetailActivity, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        activity.onClickBookmark(scope, activity.viewModel, activity.bookmarkViewModel)
    }
}
