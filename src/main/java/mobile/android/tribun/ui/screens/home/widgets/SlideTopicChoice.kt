/*
 * Shows a swipeable row of news cards, one per entry in dataList, each with a cropped photo and a
 * bold title. The caller owns the PagerState, so it can read or change the current page from
 * outside. Tapping a card first stores that item in the shared BookmarkRepository.selectedNews
 * field and then navigates to the detail route for it.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.repositories.BookmarkRepository

/**
 * The opt-in is required because the Accompanist pager APIs are marked experimental. The default
 * state comes from rememberAppState(), and padding defaults to 20dp on the end edge only.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SlideTopicChoice(
    state: DorvanoAppState = rememberAppState(),
    dataList: List<NewsItem>,
    pagerState: PagerState,
    model: BookmarkViewModel = hiltViewModel(),
    values: PaddingValues = PaddingValues(end = 20.dp)

)
{
        // The page count is taken from dataList.size, so every page index is valid for
        // dataList.get(page), and an empty list shows no pages. The end content padding lets the
        // next card peek in.
        HorizontalPager(
            count = dataList.size,
            state = pagerState,
            modifier = Modifier,
            reverseLayout = false,
            contentPadding = values,
            itemSpacing = 0.dp

        ) { page ->
            // Our page content
            val item = dataList.get(page)

            // With itemSpacing at 0dp, this 20dp end padding is the only gap between neighbouring
            // cards, and the whole column is the tap target.
            Column(
                modifier = Modifier
                    .padding(end =20.dp)
                    .clickable {
                        // This is assigned before navigating, so the shared field already holds
                        // this item when the route is pushed. Each tap overwrites the previous
                        // value.
                        BookmarkRepository.selectedNews = item
                        // For example, an item with id 42 and site "news" builds the route
                        // "DETAIL_NEWS?id=42&section=news".
                        state.navigateWithStack("DETAIL_NEWS?id=${item.id}&section=${item.site}")
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {

                    Card(modifier = Modifier
                        .fillMaxWidth())
                    {
                        // Coil loads item.foto asynchronously and crops it to fill the full width
                        // at a fixed 200dp height.
                        AsyncImage(


                            model = ImageRequest.Builder(LocalContext.current)
                                .data(item.foto)
                                .apply(block = fun ImageRequest.Builder.() {

                                    // The placeholder is shown while loading, and the broken
                                    // drawable replaces it if the request fails.
                                    placeholder(R.drawable.img_placeholder)
                                    error(R.drawable.broken)

                                }).build(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            contentDescription = "",
                            contentScale = ContentScale.Crop


                        )
                    }

                }
                Spacer(modifier = Modifier.height(5.dp))
                // Long titles are cut to two lines and end with an ellipsis.
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )



            }
        }
    }
