package nbs.nucleo.android_tribun_player

internal class ShowPlaylistBottomSheetAction(
    private val activity: TribunNucleoDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        // Counterpart of HidePlaylistBottomSheetAction; only the view model flag changes here.
        activity.viewModel.setPlaylistBottomSheetVisibilityTo(true)
    }
}
