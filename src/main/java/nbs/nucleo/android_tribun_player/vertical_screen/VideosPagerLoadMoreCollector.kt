package nbs.nucleo.android_tribun_player.vertical_screen

import kotlinx.coroutines.flow.FlowCollector
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical

class VideosPagerLoadMoreCollector(
    private val videos: List<VideoWrapperVertical>,
    private val loadedPages: MutableSet<Int>,
    private val onNeedLoadMore: () -> Unit
) : FlowCollector<Int> {
    // Requests more videos once per page when the pager gets within 3 pages of the end
    override suspend fun emit(value: Int) {
        // With 10 videos, pages 7, 8 and 9 qualify. An empty list never triggers.
        if (videos.isNotEmpty() &&
            value >= videos.size - 3 &&
            loadedPages.contains(value).not()
        ) {
            // Recording the page first means returning to it does not request again.
            loadedPages.add(value)
            onNeedLoadMore.invoke()
        }
    }
}
