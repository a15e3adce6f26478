/*
 * Dynamic home items UI state that starts not loading, with no items and no error message.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.DynamicHomeItem

data class DynamicHomeState(
    val isLoading : Boolean = false,
    val data : List<DynamicHomeItem> = emptyList(),
    val errorMessage: String? = null
)
