/*
 * Holds immutable news screen state: section, headline and list items, loading flag, error text
 * and load status.
 */
package mobile.android.tribun.ui.screens.news.state

import mobile.android.tribun.model.NewsItem

data class NewsState(
    val section: String? = null,
    val headline: List<NewsItem> = emptyList(),
    val list: List<NewsItem> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val state: LoadState = LoadState.LOADING
) {
    /**
     * A default NewsState starts in LOADING with isLoading true, so both fields agree.
     */
    enum class LoadState {
        LOADING,
        ERROR,
        EMPTY
    }
}
