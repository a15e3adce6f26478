/*
 * Content type lookup that returns null for every index, while indexing still throws when the
 * index is out of range.
 */
package nbs.nucleo.android_tribun_player.playlist

import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

internal class VideoItemContentType(
    private val items: List<VideoItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
