/*
 * Maps a trending tag entry; the JSON key is_ads maps to isAds, and the other keys match the
 * property names.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class TrendingTag(
    val alias: String?,
    val title: String?,
    val view: String? = null,
    val photo: String? = null,
    val thumb: String? = null,
    @SerializedName("is_ads") val isAds: Int? = 0
)
