/*
 * Identifies a user mentioned in a feed item by xid and full name.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Mentioned(
    @SerializedName("xid") val xid: String,
    @SerializedName("fullName") val fullName: String
)
