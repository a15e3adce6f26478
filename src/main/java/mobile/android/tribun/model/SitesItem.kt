/*
 * Maps a JSON site entry; site, svg, png and name are declared non-null strings.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SitesItem(
    @SerializedName("site") val site: String,
    @SerializedName("svg") val svg: String,
    @SerializedName("png") val png: String,
    @SerializedName("name") val name: String
)
