package nbs.nucleo.android_tribun_player

/**
 * Functional interface class to handle playlist live retry action
 */
class PlaylistLiveRetryAction(private val activity: TribunNucleoDetailActivity) : () -> Unit {
    override fun invoke() {
        // The live and VOD retries make the same call, using the playlistXid current at click
        // time.
        activity.viewModel.getPlaylistVideos(activity.playlistXid)
    }
}
