/*
 * Holds the state of the viral video list: it starts loading, with an empty list and no error.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.nbsxtribunx.vod.Item

data class VideoViralListState(
    val list: List<Item> = listOf(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
