/*
 * Gson request model that holds one media file name, written under the key fileName.
 */
package mobile.android.tribun.tribun_me.data.request.post

import com.google.gson.annotations.SerializedName

data class MediaPost(
    @SerializedName("fileName")
    val fileName: String? = "",
)
