/*
 * Holds one topic article as Gson reads it from JSON, with each field bound by @SerializedName to
 * its key, such as publish_date to publishDate.
 */
package mobile.android.tribun.model.topic

import com.google.gson.annotations.SerializedName

data class Article(
    @SerializedName("foto")
    val foto: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("publish_date")
    val publishDate: String,
    @SerializedName("section_title")
    val sectionTitle: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("thumb")
    val thumb: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
