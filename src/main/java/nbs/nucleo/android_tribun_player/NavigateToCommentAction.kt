/*
 * Opens the comment screen for the current video, mapped to comment detail data.
 */
package nbs.nucleo.android_tribun_player

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toVideoDetailData

internal class NavigateToCommentAction(
    private val activity: TribunNucleoDetailActivity,
    private val response: TribunDetailVodResponse
) : Function0<Unit> {
    override fun invoke() {
        activity.navigateToComment(response.toVideoDetailData())
        // Both activity flags are set to true only after the navigation call has been made.
        activity.shouldSkipInitProcess = true
        activity.shouldPlayAfterPause = true
    }
}
