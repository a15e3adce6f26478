/*
 * Shows paged News search results through PagingList's LazyColumn, and while the paging refresh is
 * loading it draws a full-size LoadingScreen over that list. Only entries whose contentType is
 * "article" are drawn. A LoadingItem row is added at the end while a further page is appending.
 */
package mobile.android.tribun.ui.general.seach

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.model.News
import mobile.android.tribun.ui.general.ItemNews
import mobile.android.tribun.ui.general.LoadingScreen

@Composable
fun SearchList(lsNews: LazyPagingItems<News>, onItemSelected: (News) -> Unit) {

    PagingList(lsNews, onItemSelected)

    // This is checked on every recomposition, so focus is cleared again and again for as long as
    // refresh stays in Loading.
    if (lsNews.loadState.refresh is LoadState.Loading)
    {
        LocalFocusManager.current.clearFocus()
        LoadingScreen(modifier = Modifier.fillMaxSize())
    }
}

@Composable
private fun PagingList(
    items:LazyPagingItems<News>,
    onItemSelected: (News) -> Unit){

    LazyColumn (
        modifier = Modifier
    ) {
        items(items.itemCount){ index ->
            val item = items[index]
            // Entries can be null, such as placeholders not yet loaded. Null and non-article
            // entries draw nothing but still count toward itemCount.
            item?.let {
                if (it.contentType == "article") {
                    ItemNews(news = it, modifier = Modifier, onItemSelected)
                }
            }
        }

        // Only append is checked here, so a prepend load shows no indicator.
        if (items.loadState.append == LoadState.Loading){
            item {LoadingItem()}
        }
    }
}
