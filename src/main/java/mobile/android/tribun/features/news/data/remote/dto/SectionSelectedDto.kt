/*
 * Gson model pairing a section's alias and title, both nullable and defaulting to null.
 */
package mobile.android.tribun.features.news.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SectionSelectedDto(
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("title") val title: String? = null
)
