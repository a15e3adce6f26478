/*
 * Its defaults describe a first state: an empty live Item list, isLoading true and no error
 * message.
 */
package mobile.android.tribun.ui.screens.video.state

import mobile.android.tribun.model.nbsxtribunx.live.Item

data class VideoLiveListState(
    val list: List<Item> = listOf(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
