package mobile.android.tribun.ui.playlist.detail.state

import mobile.android.tribun.model.nbsxtribunx.playlist.detail.SharePlaylistData

/**
 * Share playlist state
 * @param isLoading is loading data
 * @param data response data
 * @param error error message
 * */
data class SharePlaylistState(
    val isLoading: Boolean = false,
    val data: SharePlaylistData? = null,
    val error: String = "",
)
