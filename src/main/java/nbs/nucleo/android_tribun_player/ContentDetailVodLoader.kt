/*
 * Starts the detail screen's data loading and analytics. It requests comments for the video's xid,
 * then tracks a screen view and a content view event, and it tracks both even when the response is
 * null.
 */
package nbs.nucleo.android_tribun_player

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD

fun ContentDetailVodLoader(
    response: TribunDetailVodResponse?,
    activity: TribunNucleoDetailActivity,
    commentViewModel: CommentViewModel
){
    // Comments use "live" for live or rewatch sessions and "vod" otherwise. Without an xid, no
    // comments load.
    response?.let {
        it.xid?.let { xid ->
            commentViewModel.loadListCommentVideoX(
                if (activity.isLive || activity.isRewatch) "live" else "vod",
                xid
            )
        }
    }
    activity.analyticsViewModel.trackScreen(
        "DetailVideoScreen",
        "VideoScreen"
    )
    TrackDetailVOD.trackViewContentVODEvent(
        activity.analyticsViewModel,
        response,
        activity.intent.getStringExtra("source")
    )
}
