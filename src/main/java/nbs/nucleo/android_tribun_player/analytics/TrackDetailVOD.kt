/*
 * Builds analytics events for video-on-demand, live and vertical short videos, and hands them to
 * AnalyticsViewModel.trackEvent. Every public method passes an event name, the content object and
 * some extra parameters to the private trackVOD. trackVOD turns the content into a flat string map
 * of metadata and merges the extras into it. The play, pause and seek events read positions from a
 * Media3 Player and format them as minutes and seconds. No state is kept between calls, so the
 * caller must supply values such as the last seek position.
 */
package nbs.nucleo.android_tribun_player.analytics

import androidx.media3.common.Player
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel

object TrackDetailVOD {

    /**
     * Each value is the exact event-name string passed to trackEvent.
     */
    private enum class EventName(val value: String) {
        VIEW_CONTENT("view_content"),
        BOOKMARK_CONTENT("bookmark_content"),
        SHARE_CONTENT("share_content"),
        VIDEO_PLAY("video_play"),
        VIDEO_PAUSE("video_pause"),
        VIDEO_SEEK("video_seek"),
        VIDEO_SETTINGS("video_settings")
    }

    private fun <T> trackVOD(
        viewModel: AnalyticsViewModel,
        eventName: EventName,
        data: T,
        params: Map<String, String> = emptyMap()
    ) {
        // Each branch reads the same metadata fields, and only contentType differs: "Live" or
        // "Video" follows isLive on the two detail responses, while VideoWrapperVertical is always
        // "Shorts". Tags are joined with commas, so tags "a" and "b" give "a,b", and a null tag
        // list gives an empty string. Missing nested names go through getValueOrEmpty.
        val eventData = when (data) {
            is TribunDetailVodResponse -> {
                mapOf(
                    "contentID" to getValueOrEmpty(data.xid),
                    "title" to getValueOrEmpty(data.name),
                    "domain" to "video",
                    "section" to getValueOrEmpty(data.category?.name),
                    "tag" to (data.tags?.joinToString(",") { tag -> getValueOrEmpty(tag.name) } ?: ""),
                    "keywords" to getValueOrEmpty(data.slug),
                    "editor" to getValueOrEmpty(data.editor?.name),
                    "writer" to getValueOrEmpty(data.producer?.name),
                    "host" to getValueOrEmpty(data.host?.name),
                    "contentType" to if (data.isLive == true) "Live" else "Video"
                )
            }
            is TribunDetailVodLiveResponse -> {
                mapOf(
                    "contentID" to getValueOrEmpty(data.xid),
                    "title" to getValueOrEmpty(data.name),
                    "domain" to "video",
                    "section" to getValueOrEmpty(data.category?.name),
                    "tag" to (data.tags?.joinToString(",") { tag -> getValueOrEmpty(tag.name) } ?: ""),
                    "keywords" to getValueOrEmpty(data.slug),
                    "editor" to getValueOrEmpty(data.editor?.name),
                    "writer" to getValueOrEmpty(data.producer?.name),
                    "host" to getValueOrEmpty(data.host?.name),
                    "contentType" to if (data.isLive == true) "Live" else "Video"
                )
            }
            is VideoWrapperVertical -> {
                mapOf(
                    "contentID" to getValueOrEmpty(data.xid),
                    "title" to getValueOrEmpty(data.name),
                    "domain" to "video",
                    "section" to getValueOrEmpty(data.category?.name),
                    "tag" to (data.tags?.joinToString(",") { tag -> getValueOrEmpty(tag.name) } ?: ""),
                    "keywords" to getValueOrEmpty(data.slug),
                    "editor" to getValueOrEmpty(data.editor?.name),
                    "writer" to getValueOrEmpty(data.producer?.name),
                    "host" to getValueOrEmpty(data.host?.name),
                    "contentType" to "Shorts"
                )
            }

            else -> return // For unsupported types
        }

        // Map `+` lets entries in params replace metadata entries with the same key. No caller
        // here reuses a metadata key.
        viewModel.trackEvent(eventName.value, eventData + params)
    }

    fun trackViewContentVODEvent(
        viewModel: AnalyticsViewModel,
        data: TribunDetailVodResponse?,
        source: String?
    ) {
        trackVOD(
            viewModel = viewModel,
            eventName = EventName.VIEW_CONTENT,
            data = data,
            params = mapOf("source" to (source ?: "organic"))
        )
    }

    fun <T> trackBookmarkVODEvent(viewModel: AnalyticsViewModel, data: T) {
        trackVOD(viewModel, EventName.BOOKMARK_CONTENT, data)
    }

    fun <T> trackShareURLVODEvent(viewModel: AnalyticsViewModel, data: T) {
        trackVOD(viewModel, EventName.SHARE_CONTENT, data)
    }

    fun <T> trackVODVideoPlayEvent(viewModel: AnalyticsViewModel, data: T, player: Player?) {
        // Without a player there are no positions to report, so no event is sent.
        player?.let {
            trackVOD(
                viewModel,
                EventName.VIDEO_PLAY,
                data,
                params = mapOf(
                    "currentPlay" to formatTime(it.currentPosition),
                    "fullPlay" to formatTime(it.duration)
                )
            )
        }
    }

    fun <T> trackVODVideoPauseEvent(viewModel: AnalyticsViewModel, data: T, player: Player?) {
        player?.let {
            trackVOD(
                viewModel,
                EventName.VIDEO_PAUSE,
                data,
                params = mapOf(
                    "currentPlay" to formatTime(it.currentPosition),
                    "fullPlay" to formatTime(it.duration)
                )
            )
        }
    }

    fun <T> trackVODVideoSeekEvent(
        viewModel: AnalyticsViewModel,
        data: T,
        player: Player?,
        lastPosition: Long
    ) {
        player?.let { p ->
            val currentPosition = p.currentPosition
            // A jump of more than 5 seconds from the last position counts as a skip
            val seekType = when {
                currentPosition > lastPosition + 5000 -> "forward"
                currentPosition < lastPosition - 5000 -> "backward"
                else -> "seek"
            }

            trackVOD(
                viewModel,
                EventName.VIDEO_SEEK,
                data,
                params = mapOf(
                    "currentPlay" to formatTime(p.currentPosition),
                    "fullPlay" to formatTime(p.duration),
                    "seek" to seekType
                )
            )
        }
    }

    /**
     * The three setting strings are passed through exactly as given. Unlike the playback events,
     * this one needs no player.
     */
    fun <T> trackVODVideoSettingsEvent(
        viewModel: AnalyticsViewModel,
        data: T,
        quality: String,
        screenSize: String,
        videoSpeed: String
    ) {
        trackVOD(
            viewModel,
            EventName.VIDEO_SETTINGS,
            data,
            params = mapOf(
                "videoQuality" to quality,
                "videoScreenSize" to screenSize,
                "videoSpeed" to videoSpeed
            )
        )
    }

    /**
     * Converts milliseconds to "m:ss" with no hour field, so minutes keep counting past 59. For
     * example, 125000 gives 2:05, and 3725000 gives 62:05.
     */
    private fun formatTime(milliseconds: Long): String {
        val minutes = milliseconds / 1000 / 60
        val seconds = milliseconds / 1000 % 60
        return String.format("%d:%02d", minutes, seconds)
    }
}
