/*
 * Implements the composable item lambda as a class, so an instance can be passed directly as
 * LazyColumn item content. It maps the fields of Detail onto HeaderAndTitle and turns the publish
 * date into relative text on every recomposition.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.PreviewImageNavigation
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import mobile.android.tribun.ui.screens.detail.components.HeaderAndTitle

/**
 * List item with the article's headline, section and age, header photo and its caption. Tapping
 * the photo opens it full screen.
 */
class ItemContent(private val detail: Detail, private val appState: DorvanoAppState) :
    @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument is not used; the header needs no item-scope modifiers.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // remember, keyed on appState and detail, keeps the same PreviewImageNavigation instance
        // across recompositions until either one changes, so HeaderAndTitle gets a stable click
        // callback.
        HeaderAndTitle(
            headline = detail.title,
            timeAgo = formatRelativeTime(detail.publishDate),
            source = detail.foto,
            slugLine = detail.fotoCaption,
            sectionTitle = detail.sectionTitle,
            onClickImageHeader = remember(appState, detail) { PreviewImageNavigation(appState, detail) }
        )
    }
}
