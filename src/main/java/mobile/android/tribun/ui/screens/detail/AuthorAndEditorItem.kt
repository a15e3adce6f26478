/*
 * Renders a lazy list item with the detail's author and editor by passing writtenBy and editorBy
 * to AuthorAndEditor; the item scope is not used.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.detail.components.AuthorAndEditor

class AuthorAndEditorItem(val detail:Detail) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope:LazyItemScope) {
        AuthorAndEditor(author = detail.writtenBy, editor = detail.editorBy)
    }

}
