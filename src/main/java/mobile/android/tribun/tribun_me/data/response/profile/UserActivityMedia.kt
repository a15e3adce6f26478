/*
 * Describes one media file from a JSON response, with Gson filling each field from its annotated
 * key.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityMedia(
        @SerializedName("fileName")
        val fileName: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("signature")
        val signature: String?)
