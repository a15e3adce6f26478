/*
 * Lazy-list key lookup that passes each index and its item to the supplied key function.
 */
package nbs.nucleo.android_tribun_player.playlist

import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 * Video item of lazy list
 */
internal class VideoItemKey(
    private val key: (index: Int, item: VideoItem) -> Any,
    private val items: List<VideoItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
