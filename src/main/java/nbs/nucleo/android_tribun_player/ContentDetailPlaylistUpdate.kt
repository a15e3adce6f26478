/*
 * Picks a starting playlist item when nothing is playing yet, using the intent's last-watched
 * index (0 if it is absent) and the given URL.
 */
package nbs.nucleo.android_tribun_player

fun ContentDetailPlaylistUpdate(
    currentPlayingPlaylistVideoPair: Pair<Int, String>,
    activity: TribunNucleoDetailActivity,
    videoUrl: String
){
    if (currentPlayingPlaylistVideoPair.second.isEmpty() && activity.isPlaylist) {
        activity.viewModel.setPlaylistVideoItem(
            activity.intent.getIntExtra("playlist_last_watch_index", 0),
            videoUrl
        )
    }
}
