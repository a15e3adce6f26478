/*
 * Holds at most one VideoData in a state flow that starts as null, so collectors see the latest
 * value set, or null after clearing.
 */
package nbs.nucleo.android_tribun_player.presentation

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nbs.nucleo.android_tribun_player.model.VideoData

@Singleton
class VideoDataRepository @Inject constructor() {
    private val _videoData = MutableStateFlow<VideoData?>(null)
    /**
     * Read-only view; only setVideoData and clearVideoData change the value.
     */
    val videoData: StateFlow<VideoData?> = _videoData.asStateFlow()

    fun setVideoData(data: VideoData) {
        _videoData.value = data
    }

    fun clearVideoData() {
        _videoData.value = null
    }
}
