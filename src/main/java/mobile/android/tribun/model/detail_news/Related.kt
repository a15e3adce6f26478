/*
 * Holds one related-article entry that Gson fills from JSON, binding each property to the key in
 * its SerializedName annotation; every property is a non-null String except the Int id.
 */
package mobile.android.tribun.model.detail_news

import com.google.gson.annotations.SerializedName

data class Related(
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

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("thumb")
    val thumb: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("url")
    val url: String
)
