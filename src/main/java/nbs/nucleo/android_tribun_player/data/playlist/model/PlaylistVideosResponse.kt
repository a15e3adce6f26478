/*
 * Top-level Gson model returned by the playlist request, with a success flag, a code, a message
 * and the nested video data.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.annotations.SerializedName

data class PlaylistVideosResponse(

	@field:SerializedName("success")
	val success: Boolean?,

	@field:SerializedName("code")
	val code: String?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("data")
	val data: PlaylistVideosData?
)
