/*
 * Maps a JSON status object with a nullable Int id and name.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
