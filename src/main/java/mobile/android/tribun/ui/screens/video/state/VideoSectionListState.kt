/*
 * Holds program Item entries; by default the list is empty, isLoading is true and errorMessage is
 * null.
 */
package mobile.android.tribun.ui.screens.video.state

import mobile.android.tribun.model.nbsxtribunx.program.Item

data class VideoSectionListState(
    val list: List<Item> = listOf(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
