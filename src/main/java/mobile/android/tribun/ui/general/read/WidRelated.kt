/*
 * Renders a related-news section: a horizontal row of toggle chips, one per ExtraNewsCategory
 * constant, followed by a vertical list of related items. The caller owns all state, passing in
 * the selected category and the list. Chip interactions go out through onSelectToggleChanged and
 * onExecuteSearch, and item taps through onNewsSelected.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.model.News
import mobile.android.tribun.ui.general.ItemNews
import mobile.android.tribun.ui.general.ToggleChip
import mobile.android.tribun.viewmodels.DetailViewModel

@Composable
fun WidRelated(
    category: DetailViewModel.ExtraNewsCategory?,
    relatedArticle: List<News>,
    onExecuteSearch: (String) -> Unit,
    onSelectToggleChanged: (String) -> Unit,
    onNewsSelected: (News) -> Unit,
) {

    LazyRow (
        modifier = Modifier.fillMaxWidth()
    ){
        // A chip is built for every enum constant. When category is null, no chip is marked
        // selected.
        items(DetailViewModel.ExtraNewsCategory.values()) {
            ToggleChip(
                category = it.value,
                isSelected = category == it,
                onSelectToggleChanged = onSelectToggleChanged,
                onExecuteSearch = onExecuteSearch
            )
        }
    }

    // This Column is not lazy, so every entry in relatedArticle is composed at once rather than on
    // scroll.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only article entries are shown in the related list
        for (item in relatedArticle){
            // Items with any other contentType match no branch and produce no UI.
            when(item.contentType){
                "article" -> {
                   ItemNews(
                       news = item,
                       modifier = Modifier,
                       onClick = onNewsSelected
                   )
                }

            }
        }
    }
}
