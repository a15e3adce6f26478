/*
 * Wraps optional SearchViralData, which starts null and loading with no error message.
 */
package mobile.android.tribun.ui.screens.search.state

import mobile.android.tribun.model.SearchViralData

data class ViralState(
    val data: SearchViralData? = null,
    val isLoading: Boolean = true,
    val errorMsg: String? = null
)
