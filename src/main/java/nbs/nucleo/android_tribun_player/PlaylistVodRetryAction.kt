package nbs.nucleo.android_tribun_player

/**
 * Functional interface class to handle playlist vod retry action
 */
class PlaylistVodRetryAction(private val activity: TribunNucleoDetailActivity) : () -> Unit {
    override fun invoke() {
        // Same call as the live retry. playlistXid is read at click time.
        activity.viewModel.getPlaylistVideos(activity.playlistXid)
    }
}
