/*
 * Gson model for one event entry, with SerializedName mapping the JSON keys onto the camelCase
 * properties.
 */
package mobile.android.tribun.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves null.
 * Event start and end stay raw strings.
 */
data class EventDto (

	@SerializedName("foto_thumb") val fotoThumb : String? = null,
	@SerializedName("event_start") val eventStart : String? = null,
	@SerializedName("event_end") val eventEnd : String? = null,
	@SerializedName("pinned") val pinned : Int? = null,
	@SerializedName("price") val price : Int? = null,
	@SerializedName("alias") val alias : String? = null,
	@SerializedName("id") val id : Int? = null,
	@SerializedName("title") val title : String? = null,
	@SerializedName("platform") val platform : String? = null
)
