/*
 * Holds one recommended content item as Gson parses it from JSON. Each property is bound to its
 * JSON key through SerializedName rather than the Kotlin name, so content_type fills contentType.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor, and any key missing from the JSON stays null. Because sectionGuid is typed Any?,
 * Gson fills it with whatever JSON shape arrives: a string, a Double for a number, or a map for an
 * object.
 */
data class Recommend(
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("data_source")
    val dataSource: String? = null,
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("dateAgo")
    val dateAgo: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("num_photo")
    val numPhoto: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("pubDate")
    val pubDate: String? = null,
    @SerializedName("section_guid")
    val sectionGuid: Any? = null,
    @SerializedName("section_title")
    val sectionTitle: String? = null,
    @SerializedName("section_url")
    val sectionUrl: String? = null,
    @SerializedName("site")
    val site: String? = null,
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("topic")
    val topic: String? = null,
    @SerializedName("topic_guid")
    val topicGuid: String? = null,
    @SerializedName("topic_url")
    val topicUrl: String? = null,
    @SerializedName("youtube")
    val youtube: String? = null
)
