/*
 * Builds placeholder VideoItem lists in which every item shares the same text, cover image and
 * other values, and only the first argument differs.
 */
package nbs.nucleo.android_tribun_player.dummy

import nbs.nucleo.android_tribun_player.data.playlist.model.Cover
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

object DummyData {
    fun generateVideoItems(count: Int): List<VideoItem> {
        // List(count) runs the lambda for indexes 0 to count-1, so count 3 gives items keyed "0",
        // "1", "2". Zero gives an empty list, and a negative count throws.
        return List(count) { index ->
            VideoItem(
                index.toString(),
                "HD wallpaper: aerial photo of green hills near white house, colfax, colfax",
                Cover(
                    null,
                    "https://asset.media.example/crops/_q4rbDawIdlJ3D6LXcDmCt3NZt4=/0x0:3864x2576/1200x800/data/photo/2024/10/01/66fbcfb521757.jpeg",
                    null
                ),
                "1742279701",
                "",
                "200",
                null
            )
        }
    }
}
