/*
 * Shows a list of popular videos or news on the search screen, depending on the type string.
 * SearchPopulerList asks SearchViewModel to load the popular items for that type. It collects both
 * the video and news UI states and shows a spinner while the chosen one is loading. Once data is
 * present, it shows a titled list with a Refresh button. CardSearchPopuler draws each row by
 * turning a video Item or a NewsItem into a PopularData thumb and title pair. Tapping a row opens
 * the player for videos, or stores the news item in BookmarkRepository and then navigates to the
 * news detail route.
 */
package mobile.android.tribun.ui.screens.search.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.ui.screens.search.SearchViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Reads only the state that matches type, so the other collected state is ignored during that
 * composition; state may be null, in which case tapping a news row does not navigate.
 */
@Composable
fun SearchPopulerList(
    state: DorvanoAppState? = null,
    model: SearchViewModel = hiltViewModel(),
    type: String,
    title: String
) {
    val stateVideo by model.uiStateVideoPopuler.collectAsState()
    val stateNews by model.uiStateNewsPopuler.collectAsState()
    val context = LocalContext.current
    val appNavigator = NavigationProvider.appNavigator

    // Keyed on type, so loading runs on first composition and again only when type changes, not on
    // every recomposition; the Refresh button calls loadPopuler directly for a manual reload.
    LaunchedEffect(type) {
        model.loadPopuler(type)
    }

    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the exact string "video" selects the video branch; any other value, including an
        // empty string, falls through to the news branch.
        if (type == "video") {
            if (stateVideo.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp)
                    )
                }
            } else {
                // Requires a non-null and non-empty viralVideo list, so an empty result renders
                // nothing at all, not even the title row.
                if (stateVideo.data?.viralVideo != null && stateVideo.data?.viralVideo.orEmpty()
                        .isNotEmpty()
                ) {
                    TitleRow(
                        Modifier,
                        title = title,
                        textButton = "Refresh",
                        onClick = { model.loadPopuler(type) }
                    )
                    // Each card passes the whole list as parcelables plus its own index, so the
                    // player gets the full list together with the tapped position; a null
                    // isSponsored is treated as false.
                    stateVideo.data?.viralVideo?.let { videos ->
                        videos.forEachIndexed { index, item ->
                            CardSearchPopuler(type = "video", item, item.isSponsored ?: false) {
                                appNavigator?.navigateToPlayer(
                                    context,
                                    videoOrientation = item.category?.videoOrientation?.id,
                                    xid = item.xid.toString(),
                                    data = stateVideo.data?.viralVideo?.toParcelable(),
                                    categoryXid = item.category?.xid.getValueOrEmpty(),
                                    itemClickIndex = index
                                )
                            }
                        }

                    }
                }
            }
        } else {
            if (stateNews.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp)
                    )
                }
            } else {
                // Unlike the video branch, this checks only for null, so an empty viralNews list
                // still shows the title and Refresh button with no cards under it.
                if (stateNews.data?.viralNews != null) {
                    TitleRow(
                        Modifier,
                        title = title,
                        textButton = "Refresh",
                        onClick = { model.loadPopuler(type) }
                    )
                    stateNews.data?.viralNews?.forEach { item ->
                        CardSearchPopuler(type = "news", item) {
                            // The tapped item is stored before navigating, and the route itself
                            // carries only the id and site as query parameters; this assignment
                            // happens even when state is null and no navigation follows.
                            BookmarkRepository.selectedNews = item
                            state?.navigateWithStack("DETAIL_NEWS?id=${item.id}&section=${item.site}")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Casts itm according to type: "video" expects an Item and any other type expects a NewsItem, so a
 * mismatched pair throws ClassCastException.
 */
@Composable
fun CardSearchPopuler(type: String, itm: Any, isSponsored: Boolean = false, onCLick: () -> Unit = {}) {
    val data = if (type == "video") {
        val video = itm as Item
        // A missing cover URL or name falls back to an empty string.
        PopularData(
            thumb = video.cover?.url.orEmpty(),
            title = video.name.orEmpty(),
        )
    } else {
        val news = itm as NewsItem
        PopularData(
            thumb = news.thumb,
            title = news.title,
        )
    }
    // The clickable comes before the padding in the chain, so the tap area includes the 16dp
    // horizontal and 8dp vertical padding.
    Row(
        modifier = Modifier
            .clickable {
                onCLick()
            }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            val context = LocalContext.current
            // Shows the placeholder drawable while loading and the broken drawable if the request
            // fails; FillBounds stretches the image to the 80dp square before the 15dp rounded
            // clip.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(data.thumb) // URL
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.broken)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(shape = RoundedCornerShape(15.dp)),
                contentScale = ContentScale.FillBounds
            )
            // The play icon and the sponsored badge appear only on video rows. Because size comes
            // after padding(top = 10dp), the icon's box is 34dp tall and the 24dp icon sits at its
            // bottom, so centering places it 5dp below the image center.
            if (type == "video") {
                Image(
                    painter = painterResource(R.drawable.play_icon),
                    contentDescription = "play_icon",
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(CornerSize(5.dp)))
                        .padding(top = 10.dp)
                        .size(24.dp)
                )
                if (isSponsored) {
                    // Aligned to the Box's top end; the Box wraps the 80dp image, so the badge
                    // lands 6dp inside the image's top-right corner.
                    BadgeAds(
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 6.dp, end = 6.dp)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The title is parsed as HTML before display and cut to two lines with an ellipsis; the
        // explicit font size and weight take precedence over the matching values in bodyLarge.
        Text(
            text = data.title.toHtmlContent(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge
        )

    }
}
