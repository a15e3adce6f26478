/*
 * Shows the article's tags as a horizontally padded lazy row of TagNews chips, each opening a tag
 * search when tapped.
 */
package mobile.android.tribun.features.news.presentation

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.detail.components.TagNews

private class ArticleBodyTagRow(
    private val detail: Detail?,
    private val appState: DorvanoAppState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LazyRow(Modifier.padding(horizontal = 10.dp)) {
            // A null detail or tag list gives an empty list, so the row has no items.
            val tagging = detail?.tagging ?: emptyList()
            items(
                count = tagging.size,
            ) { index ->
                val item = tagging[index]
                // The alias goes in as is, but the title is URL-encoded so spaces or ampersands
                // cannot break the query.
                TagNews(
                    item,
                    { tag ->
                        appState.navigateWithStack("SEARCH?tag=${tag.alias}&title=${Uri.encode(tag.title)}")
                    },
                )
            }
        }
    }
}
