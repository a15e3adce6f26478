/*
 * Gson model for the paging details of a playlist response. Limit, skip and count arrive as
 * strings and maxResult as a number, and any field may be null.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.annotations.SerializedName

data class Metadata(

	@field:SerializedName("limit")
	val limit: String?,

	@field:SerializedName("skip")
	val skip: String?,

	@field:SerializedName("sortBy")
	val sortBy: String?,

	@field:SerializedName("count")
	val count: String?,

	@field:SerializedName("maxResult")
	val maxResult: Int?,

	@field:SerializedName("nextToken")
	val nextToken: String?
)
