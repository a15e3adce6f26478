/*
 * Screen state starts loading with an empty DetailNews and no error message.
 */
package mobile.android.tribun.ui.screens.detail.state

import mobile.android.tribun.model.detail_news.DetailNews

data class DetailNewsState(
    val detail: DetailNews = DetailNews(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
