/*
 * Holds one news entry that Gson reads from JSON, matching each property to a JSON key through its
 * field annotation. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * date is a Long, while pubDate and dateAgo stay strings. dataSource is typed Any?, so Gson fills
 * it with whatever JSON shape arrives; a plain number, for example, becomes a Double.
 */
data class Other(

	@field:SerializedName("alias")
	val alias: String? = null,

	@field:SerializedName("content_type")
	val contentType: String? = null,

	@field:SerializedName("data_source")
	val dataSource: Any? = null,

	@field:SerializedName("date")
	val date: Long? = null,

	@field:SerializedName("dateAgo")
	val dateAgo: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("guid")
	val guid: String? = null,

	@field:SerializedName("link")
	val link: String? = null,

	@field:SerializedName("num_photo")
	val numPhoto: String? = null,

	@field:SerializedName("photo")
	val photo: String? = null,

	@field:SerializedName("pubDate")
	val pubDate: String? = null,

	@field:SerializedName("section_guid")
	val sectionGuid: String? = null,

	@field:SerializedName("section_title")
	val sectionTitle: String? = null,

	@field:SerializedName("section_url")
	val sectionUrl: String? = null,

	@field:SerializedName("site")
	val site: String? = null,

	@field:SerializedName("thumb")
	val thumb: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("topic")
	val topic: String? = null,

	@field:SerializedName("topic_guid")
	val topicGuid: String? = null,

	@field:SerializedName("topic_url")
	val topicUrl: String? = null,

	@field:SerializedName("youtube")
	val youtube: String? = null
)
