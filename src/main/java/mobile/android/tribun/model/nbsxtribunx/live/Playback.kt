/*
 * Gson model that holds the nullable hls playback object for a live entry.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class Playback(

	@field:SerializedName("hls")
	val hls: Hls?
)
