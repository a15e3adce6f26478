/*
 * Gson model for one media file, with a name, a URL and a signature; Playback holds one per
 * streaming format.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.annotations.SerializedName

data class Media(

	@field:SerializedName("fileName")
	val fileName: String?,

	@field:SerializedName("url")
	val url: String?,

	@field:SerializedName("signature")
	val signature: String?
)
