/*
 * Advertisement list UI state that starts as loading, with an empty list and no error message.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.Advertisement

data class AdvertisementListState(
    val list : List<Advertisement> = listOf(),
    val isLoading : Boolean = true,
    val errorMessage : String? = null
)
