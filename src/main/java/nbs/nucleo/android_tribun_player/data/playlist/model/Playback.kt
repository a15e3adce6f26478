/*
 * Gson model that pairs a video's HLS and DASH media entries; either one may be null.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.annotations.SerializedName

data class Playback(

	@field:SerializedName("hls")
	val hls: Media?,

	@field:SerializedName("dash")
	val dash: Media?
)
