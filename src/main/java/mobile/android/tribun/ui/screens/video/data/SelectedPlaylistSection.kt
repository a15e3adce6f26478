/*
 * Bundles a title and a playlistSectionXid string with its list of PlaylistItem entries.
 */
package mobile.android.tribun.ui.screens.video.data

import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem

data class SelectedPlaylistSection(
    val title: String,
    val playlistSectionXid: String,
    val playlistItems: List<PlaylistItem>
)
