/*
 * Same shape as the local-experience state: a video list, a loading flag that starts true, and an
 * optional error.
 */
package mobile.android.tribun.ui.screens.detail.state

import mobile.android.tribun.model.ItemVideo

data class VideoViralListState (
    val list : List<ItemVideo> = emptyList(),
    val isLoading : Boolean = true,
    val errorMessage : String? = null
)
