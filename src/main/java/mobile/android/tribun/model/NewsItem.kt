/*
 * One news entry as Gson reads it from JSON, with each snake_case key bound to a Kotlin property
 * through @SerializedName.
 */
package mobile.android.tribun.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsItem(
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
) : Parcelable
