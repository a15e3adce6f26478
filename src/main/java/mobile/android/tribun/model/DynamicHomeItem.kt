/*
 * Binds one JSON entry's id, section and title keys to non-null properties.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class DynamicHomeItem(
    @SerializedName("id") val id: Int,
    @SerializedName("section") val section: String,
    @SerializedName("title") val title: String
)
