/*
 * Holds a video list's state; by default it is loading, with no items and no error.
 */
package mobile.android.tribun.ui.screens.detail.state

import mobile.android.tribun.model.ItemVideo

data class VideoLocalExperienceListState(
    val list : List<ItemVideo> = emptyList(),
    val isLoading : Boolean = true,
    val errorMessage : String? = null
)
