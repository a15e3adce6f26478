/*
 * Holds one feed media file's name, URL and signature, parsed from JSON.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * All three fields are non-null.
 */
@Serializable
data class Media(
    @SerializedName("fileName") val fileName: String,
    @SerializedName("url") val url: String,
    @SerializedName("signature") val signature: String
)
