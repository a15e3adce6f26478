package nbs.nucleo.android_tribun_player

import kotlinx.coroutines.CoroutineScope

/**
 * Functional interface class to handle share action
 */
class ShareAction(private val activity: TribunNucleoDetailActivity, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        // xid and viewModel are read from the activity on each click.
        activity.onClickShare(activity.xid, scope, activity.viewModel)
    }
}
