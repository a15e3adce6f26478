/*
 * Hides the playlist bottom sheet through the activity's view model visibility setter.
 */
package nbs.nucleo.android_tribun_player

internal class HidePlaylistBottomSheetAction(
    private val activity: TribunNucleoDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.setPlaylistBottomSheetVisibilityTo(false)
    }
}
