/*
 * Holds vod Item entries and starts, by default, with an empty list, isLoading true and no
 * errorMessage.
 */
package mobile.android.tribun.ui.screens.video.state

import mobile.android.tribun.model.nbsxtribunx.vod.Item

data class VideoVerticalListState(
    val list: List<Item> = listOf(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
