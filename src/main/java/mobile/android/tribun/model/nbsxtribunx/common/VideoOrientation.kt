/*
 * Pairs a numeric orientation id with a name; a missing key leaves null.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class VideoOrientation(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
