/*
 * Pages through a list of SeasonalArticle, one article per pager page. The pager position lives in
 * the PagerState the caller supplies, so the caller can read it or move it. Each page is a column
 * with picture, title and date. A tap becomes navigation through the app state to a news route
 * built from the article url.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.model.ArticleData
import mobile.android.tribun.model.SeasonalArticle
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter

/**
 * The articles of the selected seasonal category, one per page: picture, title and date. A tap
 * opens the article by its url. activeMenuXid is the loaded category the articles belong to.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SlideSeasonalEvent(
    state: DorvanoAppState,
    data: List<SeasonalArticle>,
    pagerState: PagerState,
    activeMenuXid: ArticleData?,
) {
    // count follows data.size, so an empty list yields no pages, and page always stays inside 0
    // until data.size for the data[page] lookup below.
    HorizontalPager(count = data.size, state = pagerState) { page ->
        val article = data[page]
        // Clicks are disabled for a null or blank url, so such a page does not react to taps.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(enabled = !article.url.isNullOrBlank()) {
                    // orEmpty only satisfies the non-null parameter: the enabled guard already
                    // keeps null and blank urls from reaching here.
                    state.navigateWithStack(NewsRoute.Builder.buildByUrl(article.url.orEmpty()))
                }
        ) {
            // A full-width 180dp strip, cropped to fill, with all corners rounded.
            Image(
                painter = rememberSafeAsyncImagePainter(model = article.foto),
                contentDescription = article.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
            // A missing title or date shows as empty text and does not fail.
            Text(
                text = article.title.orEmpty(),
                modifier = Modifier.padding(top = 8.dp),
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            Text(text = article.publishedDate.orEmpty(), fontSize = 12.sp, color = Color.Gray)
        }
    }
}
