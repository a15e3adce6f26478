/*
 * Fills a lazy list with the content detail screen as three separate items, always added in the
 * same order: a banner ad built from the user profile and activity, the article section for the
 * video response, and the related section. Because each is its own item, the related section
 * always comes after the article.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

internal class ContentDetailLazyListContent(
    private val userMe: UserProfileResponse?,
    private val activity: TribunNucleoDetailActivity,
    private val response: TribunDetailVodResponse,
    private val liveViewCount: Int?,
    private val isExpanded: MutableState<Boolean>,
    private val dirty: Int,
    private val relatedResponse: TribunDetailVodOthersResponse?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Item 1: User Profile
        lazyColumn.item { ContentDetailBannerAd(userMe, activity) }
        // Item 2: Video Detail
        lazyColumn.item {
            // isExpanded is the caller's MutableState, so any change the section makes to it is
            // visible to whoever created it.
            ContentDetailArticleSection(
                response, activity, liveViewCount, isExpanded
            )
        }
        // Item 3: Related Videos
        lazyColumn.item { ContentDetailRelatedSection(relatedResponse) }
    }
}
