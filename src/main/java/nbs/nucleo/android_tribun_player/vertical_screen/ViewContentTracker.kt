package nbs.nucleo.android_tribun_player.vertical_screen

import kotlinx.coroutines.CoroutineScope

import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel

/**
 * Action to track video view content
 * @property analyticsViewModel ViewModel for analytics tracking
 * @property video Video data (VideoWrapperVertical)
 * @property source Source of the video event
 */
internal class ViewContentTracker(
    private val analyticsViewModel: AnalyticsViewModel,
    private val video: VideoWrapperVertical,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Tracks a view of the video and source fixed at construction, suspending until
     * trackViewContent returns; every call tracks again.
     */
    override suspend fun invoke(scope: CoroutineScope) = trackViewContent(analyticsViewModel, video, source)
}
