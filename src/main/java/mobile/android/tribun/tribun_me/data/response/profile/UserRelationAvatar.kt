/*
 * Gson-mapped avatar details (file name, URL and signature), each null when the JSON leaves it
 * out.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserRelationAvatar(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("signature")
    val signature: String?
)
