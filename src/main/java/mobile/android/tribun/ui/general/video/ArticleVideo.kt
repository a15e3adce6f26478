/*
 * Renders a video article's detail screen as one lazily laid-out vertical list: an optional ad
 * banner, the title, the collapsible HTML body and the tag list. The title is built from the
 * top-info model of `data.data`. The HTML body goes to `NewsContentWidget`, which reports link
 * clicks and expand actions back through the two callbacks. Tapping a tag opens a search route.
 */
package mobile.android.tribun.ui.general.video

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.components.NewsContentWidget
import mobile.android.tribun.model.VideoDetailData
import mobile.android.tribun.shared.ads.GAMBanner
import mobile.android.tribun.ui.general.read.TitleArticle
import mobile.android.tribun.ui.screens.detail_video.component.TagList

@Composable
fun ArticleVideo(
    modifier: Modifier,
    data: VideoDetailData,
    adsEnable: Boolean,
    appState: DorvanoAppState,
    onLinkClicked: (String, String) -> Unit = { _, _ -> },
    onExtendArticle: (Boolean) -> Unit = {},
) {
    val list: MutableList<Any> = mutableListOf()
    val context = LocalContext.current
    val topInfoModel = data.data.toTopInfoModel()
    list.add(topInfoModel)
    list.addAll(data.data.toContentUIModel())

    val isExtendedClicked = remember { mutableStateOf(false) }

    LazyColumn(modifier = modifier.fillMaxWidth()) {
        // The banner row is emitted only when ads are enabled, and its ad unit id is read from a
        // string resource through the current context.
        if (adsEnable) {
            item {
                GAMBanner(
                    modifier = Modifier.padding(8.dp),
                    adUnitId = context.getString(R.string.GAM_ZONE_MIDDLE_1_VIDEO_ARTICLE),
                )
            }
        }
        item {
            TitleArticle(
                data = topInfoModel,
            )
        }
        item {}
        item {
            // A null `fulltexts` is passed as an empty string. The one-argument link handler sends
            // an empty second argument to `onLinkClicked`, and it is remembered with that callback
            // as key, so it is rebuilt only when the callback changes.
            NewsContentWidget(
                appState = appState, htmlString = data.data.fulltexts ?: "", contentType = "detail.subtitle", fontSize = 16.sp,
                onLinkClick = remember(onLinkClicked) { { url: String -> onLinkClicked(url, "") } },
                isCollapsible = true,
                onExtendArticle = onExtendArticle
            )
        }
        item {
            // When `tagging` is null, this item still exists but draws nothing.
            data.data.tagging?.let {
                TagList(
                    tagging = it, onItemClick = remember(appState) {
                        {
                            // Alias and title are URI-encoded so characters such as spaces or `&`
                            // can't break the query string; for example, a title of "A&B" becomes
                            // "A%26B".
                            appState.navigateWithStack(
                                route = "SEARCH?tag=${Uri.encode(it.alias)}&title=${Uri.encode(it.title)}",
                            )
                        }
                    },
                )
            }
        }
    }
}
