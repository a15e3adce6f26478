/*
 * Collects video lists and skips nulls. Each non-null list is logged by size and passed to the
 * activity's view model as initial data.
 */
package nbs.nucleo.android_tribun_player

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import nbs.nucleo.android_tribun_player.model.VideoData

class VideoDataCollector(
    private val activity: TribunNucleoDetailVerticalActivity
) : FlowCollector<VideoData?> {

    override suspend fun emit(videoData: VideoData?) {
        videoData?.let {
            Log.d(
                "VideoList",
                "Setting initial data with size: ${it.items.size}"
            )
            activity.viewModel.setInitialVideoData(it)
        }
    }
}
