/*
 * Models the load phase as a closed set: loading, success, empty, or error with a message.
 */
package mobile.android.tribun.features.news.presentation.state

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ArticleDetailLoadState {
    data object Loading : ArticleDetailLoadState
    /**
     * Success() without arguments reports fromCache as false.
     */
    data class Success(val fromCache: Boolean = false) : ArticleDetailLoadState
    data object Empty : ArticleDetailLoadState
    data class Error(val message: String) : ArticleDetailLoadState
}
