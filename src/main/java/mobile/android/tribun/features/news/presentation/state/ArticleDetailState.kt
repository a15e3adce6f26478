package mobile.android.tribun.features.news.presentation.state

import androidx.compose.runtime.Immutable
import mobile.android.tribun.features.news.presentation.LastRequest
import mobile.android.tribun.model.detail_news.DetailNews

/**
 * UI State for Article Detail screen.
 */
@Immutable
data class ArticleDetailState(
    val loadState: ArticleDetailLoadState = ArticleDetailLoadState.Loading,
    val data: DetailNews = DetailNews(),
    val isSheetVisible: Boolean = false,
    // Web font slider indicator
    val fontIndicator: Float = 0f,
    val fontSizeSp: Int = 16,
    val isSharing: Boolean = false,
    val lastError: String? = null,
    val lastRequest: LastRequest? = null
)
