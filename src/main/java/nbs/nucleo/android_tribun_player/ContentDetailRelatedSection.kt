/*
 * Renders the related-videos section as a lazy-list item, and emits nothing while the related
 * response is null.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import nbs.nucleo.android_tribun_player.presentation.detail_video.DetailRelatedSection

@Composable
fun LazyItemScope.ContentDetailRelatedSection(
    relatedResponse: TribunDetailVodOthersResponse?
){
    relatedResponse?.let {
        DetailRelatedSection(it)
    }
}
