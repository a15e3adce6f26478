/*
 * Live video item list UI state that starts as loading, with an empty list and no error message.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.nbsxtribunx.live.Item

data class LiveVideoListState(
     val list : List<Item> = listOf(),
    val isLoading : Boolean = true,
    val errorMessage: String? = null
)
