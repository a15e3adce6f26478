/*
 * Shows the latest entries of a NewsModel as a lazy list of article items, passing taps to a
 * callback, then adds a text line built from the first entry.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mobile.android.tribun.model.News
import mobile.android.tribun.model.NewsModel
import mobile.android.tribun.ui.general.ItemNews

@Composable
fun ResultScreen(modifier: Modifier, newsModel: NewsModel, onSelected: (News) -> Unit){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On an empty list this is null, and the string concatenation below then prints "null".
        val news = newsModel.data.latest.firstOrNull()
        if (newsModel.data.latest.isNotEmpty()){
            LazyColumn {
                // Entries of any other content type get a list slot but render nothing.
                items(newsModel.data.latest) { n ->
                    // Only articles are rendered as list entries
                    if (n.contentType=="article")
                        ItemNews(n,
                            onClick = { news-> onSelected(news) },
                            modifier = Modifier
                        )
                }
            }
        }
        // Runs whether or not the list was shown.
        Text("Ini adalah Homescreen isi: "+news)
    }
}
