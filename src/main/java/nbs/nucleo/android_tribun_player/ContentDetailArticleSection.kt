/*
 * Renders the article section of the detail screen as a lazy-list item, and draws nothing until a
 * response exists. It takes the analytics and live flag from the activity, and splits the shared
 * expanded state into a plain value plus a setter callback.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import nbs.nucleo.android_tribun_player.presentation.detail_video.DetailArticleSection

@Composable
fun LazyItemScope.ContentDetailArticleSection(
    response: TribunDetailVodResponse?,
    activity: TribunNucleoDetailActivity,
    liveViewCount: Int?,
    isExpanded: MutableState<Boolean>
){
    response?.let {
        // The setter is remembered with the state object as its key, so recomposition reuses one
        // callback until a different MutableState is passed.
        DetailArticleSection(
            it,
            activity.analyticsViewModel,
            activity.isLive,
            liveViewCount,
            isExpanded.value,
            remember(isExpanded) {
                { expanded: Boolean -> isExpanded.value = expanded }
            }
        )
    }
}
