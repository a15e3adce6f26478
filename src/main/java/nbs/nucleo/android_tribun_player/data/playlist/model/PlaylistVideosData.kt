/*
 * Gson model for the response payload: the list of VideoItem entries plus its paging Metadata.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.annotations.SerializedName

data class PlaylistVideosData(

	@field:SerializedName("data")
	val data: List<VideoItem>?,

	@field:SerializedName("metadata")
	val metadata: Metadata?
)
