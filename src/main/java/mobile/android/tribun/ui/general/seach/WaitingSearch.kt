/*
 * Renders the search screen's idle state: a list of recent keywords from SearchEntity rows,
 * followed by a short list of latest news. WaitingSearch decides whether LatestSearch appears and
 * then draws news rows through SmallItemNews. LatestSearch forwards taps to the SearchViewModel to
 * rerun a keyword, delete one by id, or clear them all. Neither composable owns the data; keywords
 * and news arrive as parameters, so changes show up when the caller recomposes with new values.
 */
package mobile.android.tribun.ui.general.seach

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R
import mobile.android.tribun.model.News
import mobile.android.tribun.model.NewsModel
import mobile.android.tribun.model.local.SearchEntity
import mobile.android.tribun.ui.screens.search.SearchViewModel

@Composable
fun WaitingSearch(
    model: NewsModel,
    viewmodel: SearchViewModel,
    lsTxtSearch: List<SearchEntity>?,
    onNewsSelected: (News) -> Unit
){
    // The whole content scrolls vertically, so the recent keywords plus news rows can exceed the
    // screen height.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // The recent-search block is shown only when the list is non-null and has at least one
        // entry; a null or empty list skips it entirely.
        lsTxtSearch?.let{
            if(it.isNotEmpty()) {
                LatestSearch(lsTxtSearch, viewmodel)
            }
        }
        Text(
            text = "Berita Viral",
            modifier = Modifier.padding(8.dp),
            style = TextStyle(
                color = Color(0xFF25282B),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        )
        // Indexing starts at 1, so the first latest item is never drawn here. With 8 items, 1..5
        // gives five rows; with 4 items, 1 until 4 gives three rows; with 0 or 1 items the range
        // is empty and nothing is drawn.
        val news = model.data.latest
            if (news.size > 5) {
                for (i in 1..5) {
                    SmallItemNews(news[i], onNewsSelected)
                }
            } else {
                for (i in 1 until news.size) {
                    SmallItemNews(news[i], onNewsSelected)
                }
            }
    }

}

@Composable
fun LatestSearch(lsTxtSearch: List<SearchEntity>?, viewmodel: SearchViewModel){
    // The state is created once per composition slot. Each recomposition with a non-null list
    // replaces it with a fresh copy, while a null list leaves the previous entries in place.
    val lsSearch = remember { mutableStateOf(mutableListOf<SearchEntity>()) }
    lsTxtSearch?.let{
        lsSearch.value = it.toMutableList()
    }
    Column (
        modifier = Modifier
            .padding(8.dp)
    ){
        Row {
            Text(
                text = "Terakhir Dicari",
                style = TextStyle(
                    color = Color(0xFF25282B),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            )
            // The weighted spacer absorbs the free width, pushing the clear-all label to the far
            // end of the header row.
            Spacer(Modifier.weight(1f))
            Text(
                text = "Hapus Semua",
                modifier = Modifier.clickable { viewmodel.removeAllKeyword() },
                style = TextStyle(
                    color = Color.Red,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            )
        }
        // One row per stored keyword, drawn in list order.
        lsSearch.value.forEach{
            Row (
                modifier = Modifier
                    .padding(vertical = 8.dp)
            ){
                Row (

                ){
                    // Both the clock icon and the keyword text rerun the search with the entry's
                    // text; when the text is null, a tap does nothing.
                    Image(
                        painter = painterResource(R.drawable.time),
                        modifier = Modifier.size(24.dp).clickable{it.text?.let { viewmodel.search(it) }},
                        contentDescription = "icon waktu")
                    Text(
                        modifier = Modifier.padding(start = 8.dp)
                            .clickable{it.text?.let { viewmodel.search(it) }},
                        text = it.text.toString(),
                        textAlign = TextAlign.Center,
                        color = Color.LightGray)
                    Spacer(Modifier.weight(1f))
                    // Deletion goes by the entry's id, so an entry without an id cannot be removed
                    // from here.
                    Image(
                        painter = painterResource(R.drawable.close),
                        modifier = Modifier.size(24.dp).clickable{it.id?.let { id ->
                            viewmodel.removeKeyword(
                                id
                            )
                        } },
                        contentDescription = "icon close")
                }
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun LatestSearchPrev(){
}
