/*
 * Gson-mapped model of one video entry; each JSON key is bound to a nullable property, so a
 * missing key parses as null instead of failing.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * isLive has no annotation, so Gson matches it only to a key spelled isLive.
 */
data class ItemVideo(
    @SerializedName("foto") val foto: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("publish_date") val publishDate: String?,
    @SerializedName("section_title") val sectionTitle: String?,
    @SerializedName("site") val site: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("youtube") val youtube: String?,
    @SerializedName("youtube_id") val youtubeId: String?,
    val isLive: Boolean? = false
)
