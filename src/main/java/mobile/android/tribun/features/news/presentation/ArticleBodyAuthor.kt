/*
 * Renders the article's writer and editor credit through AuthorAndEditor, passing an empty string
 * when the detail or either name is null.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.detail.components.AuthorAndEditor

private class ArticleBodyAuthor(
    private val detail: Detail?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AuthorAndEditor(
            detail?.writtenBy ?: "",
            detail?.editorBy ?: "",
        )
    }
}
