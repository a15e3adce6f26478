/*
 * Holds one news item and its section, topic, media and display fields as a single Serializable
 * data class, with SerializedName mapping snake_case JSON keys to camelCase properties for Gson.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id and guid are required when building this in code; the rest default to null, and selected
 * to false. Because this is a data class, equals and hashCode cover every field, including the
 * mutable selected flag, so toggling it changes equality. Headline nests more News of this same
 * type.
 */
data class News (
        val id: Int,
        val guid: String?,
        var section: String? = null,
        var alias: String? = null,
        @SerializedName("content_type")
        var contentType: String? = null,
        @SerializedName("data_source")
        var dataSource: String? = null,
        var date: Long? = null,
        var dateAgo: String? = null,
        var link: String? = null,
        var photo: String? = null,
        var pubDate: String? = null,
        @SerializedName("section_guid")
        var sectionGuid: String? = null,
        @SerializedName("section_title")
        var sectionTitle: String? = null,
        @SerializedName("section_url")
        var sectionUrl: String? = null,
        var site: String? = null,
        var thumb: String? = null,
        var title: String? = null,
        var topic: String? = null,
        @SerializedName("topic_guid")
        var topicGuid: String? = null,
        @SerializedName("topic_url")
        var topicUrl: String? = null,
        var youtube: String? = null,
        @SerializedName("num_photo")
        var numPhoto: String? = null,
        var selected: Boolean = false,
        var description: String? = null,
        var logo: String? = null,
        var headline: List<News>? = null
) : Serializable
