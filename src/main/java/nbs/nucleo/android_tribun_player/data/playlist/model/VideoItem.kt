/*
 * Holds one playlist video whose fields Gson maps from the named JSON keys. The companion converts
 * whole lists to and from JSON strings, and parse failures come back as an empty list.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class VideoItem(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("cover")val cover: Cover?,
    @SerializedName("publishedAt")val publishedAt: String?,
    @SerializedName("sequence")val sequence: String?,
    @SerializedName("totalViews")val totalViews: String?,
    @SerializedName("playback")val playback: Playback?

) {
    companion object {
        private val gson = GsonBuilder().create()

        fun toJson(videos: List<VideoItem>): String = gson.toJson(videos)

        fun fromJson(data: String): List<VideoItem> {
            val type = VideoItemListTypeToken().type
            // Malformed JSON, or a null result such as Gson gives for empty input (which makes the
            // !! throw), is caught here and turned into an empty list.
            return try {
                Gson().fromJson<List<VideoItem>>(data, type)!!
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
