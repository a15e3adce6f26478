/*
 * Holds HLS and DASH playback entries, either null when its JSON key is missing.
 */
package mobile.android.tribun.model.nbsxtribunx.vod

import com.google.gson.annotations.SerializedName

data class VideoPlayback(
    @SerializedName("hls") val hls: FormatPlayback?,
    @SerializedName("dash") val dash: FormatPlayback?
)
