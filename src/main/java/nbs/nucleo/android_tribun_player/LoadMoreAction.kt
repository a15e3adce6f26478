/*
 * Calls loadMore on the activity's view model with the activity's categoryXid.
 */
package nbs.nucleo.android_tribun_player

internal class LoadMoreAction(private val activity: TribunNucleoDetailVerticalActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadMore(activity.categoryXid)
    }
}
