/*
 * Holds one event record read by Gson, mapping each JSON key to a nullable property.
 */
package mobile.android.tribun.model.event

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null; pinned has no SerializedName annotation,
 * unlike the others.
 */
data class Event(
	@field:SerializedName("alias")
	val alias: String? = null,

	@field:SerializedName("event_end")
	val eventEnd: String? = null,

	@field:SerializedName("event_start")
	val eventStart: String? = null,

	@field:SerializedName("foto_thumb")
	val fotoThumb: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("platform")
	val platform: String? = null,

	@field:SerializedName("price")
	val price: Number? = null,

	@field:SerializedName("title")
	val title: String? = null,

	val pinned:Int? = null
)
