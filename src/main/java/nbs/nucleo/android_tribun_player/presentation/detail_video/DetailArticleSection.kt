/*
 * Renders a video's detail section as a white column with a title header, a divider, a collapsible
 * HTML description and, when the response has tags, a tappable tag list. The caller owns the
 * expansion state: it passes isExpanded in and hears each toggle through onExpandedTapped. Only a
 * toggle that expands the description also sends a "view_video_description" analytics event built
 * from the response fields. Tag taps go through the shared NavigationProvider navigator to a
 * search route. In live mode the header shows liveViewCount instead of the stored view total and
 * leaves the date empty.
 */
package nbs.nucleo.android_tribun_player.presentation.detail_video

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse

import mobile.android.tribun.core.domain.model.Tagging
import mobile.android.tribun.tribunkit.components.ArticleContentCollapsible
import mobile.android.tribun.tribunkit.components.ArticleTitle
import mobile.android.tribun.tribunkit.components.TagList
import mobile.android.tribun.tribunkit.navigation.DorvaNoNav
import mobile.android.tribun.tribunkit.themes.TribunColor

import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel

@Composable
fun DetailArticleSection(
    data: TribunDetailVodResponse,
    analyticsViewModel: AnalyticsViewModel,
    isLive: Boolean = false,
    liveViewCount: Int? = 1,
    isExpanded: Boolean,
    onExpandedTapped: (Boolean) -> Unit = {},
) {
    // The context is captured during composition so the tag click lambda can pass it to the
    // navigator later.
    val context = LocalContext.current
    // The navigator is read from a global holder. If it is null, the safe call below makes tag
    // taps do nothing.
    val appNavigator: AppNavigator? = NavigationProvider.appNavigator
    Column(
        modifier = Modifier
            .background(TribunColor.white)
    ) {
        // For live content, publishedDate is blanked and totalViews is liveViewCount as text (42
        // gives "42"). Otherwise both come from the response.
        ArticleTitle(
            title = data.name,
            category = data.category?.name,
            publishedDate = if (isLive) "" else data.publishedAt,
            totalViews = if (isLive) liveViewCount.toString() else data.totalViews,
            isLive = isLive
        )

        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

        // A null description is passed as an empty string, so the component always gets HTML text.
        ArticleContentCollapsible(
            html = data.description ?: "",
            onLinkTap = { _, _ -> },
            isExpanded = isExpanded,
            onExpandedTapped = {
                onExpandedTapped(it)
                if (it) {
                    // This runs after the caller's callback and only when the new state is true,
                    // so collapsing sends no event. Tags are joined by name with commas, so tags A
                    // and B give "A,B". contentType follows data.isLive, not the isLive parameter:
                    // it is "Live" only when that field is true, and null or false gives "Video".
                    analyticsViewModel.trackEvent(
                        "view_video_description",
                        mapOf(
                            // Core Content Information
                            "contentID" to data.xid.getValueOrEmpty(),
                            "title" to (data.name.toString()),
                            "domain" to "video",
                            "section" to (data.category?.name.toString()),
                            "categories" to "",
                            "tags" to (data.tags?.joinToString(",") { it.name.toString() }
                                .getValueOrEmpty()),
                            "keywords" to (data.slug.toString()),

                            // Editorial Information
                            "editor" to (data.editor?.name.toString()),
                            "writer" to (data.producer?.name.toString()),
                            "host" to (data.host?.name.toString()),

                            // Content Type
                            "contentType" to if (data.isLive == true) "Live" else "Video"
                        )
                    )
                }
            },
        )

        // Each tag's slug and name go into a Tagging with null as the middle argument. A null tag
        // list skips TagList, but an empty list still renders it.
        val taggings = data.tags?.map { Tagging(it.slug, null, it.name) }
        if (taggings != null) {
            // The route is the SEARCH name plus tag, title and sectionTo=1 query values.
            // Uri.encode escapes each value, so a tag "a b" is sent as "a%20b" and an "&" in it
            // cannot split the query.
            TagList(
                taggings = taggings,
                onItemClick = { selectedTagging ->
                    appNavigator?.navigateToNewMain(
                        context,
                        "${DorvaNoNav.SEARCH.name}?tag=${Uri.encode(selectedTagging.alias)}&title=${Uri.encode(selectedTagging.title)}&sectionTo=1"
                    )
                }
            )
        }
    }
}
