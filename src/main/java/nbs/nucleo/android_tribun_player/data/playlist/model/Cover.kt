/*
 * Gson model for a cover image file, with a name, a URL and a signature, each null when missing
 * from the JSON.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.annotations.SerializedName

data class Cover(

	@field:SerializedName("fileName")
	val fileName: String?,

	@field:SerializedName("url")
	val url: String?,

	@field:SerializedName("signature")
	val signature: String?
)
