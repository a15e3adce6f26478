/*
 * Gson request model for one mentioned entry, written as an object with the key xid.
 */
package mobile.android.tribun.tribun_me.data.request.post

import com.google.gson.annotations.SerializedName

data class Mentioned(
    @SerializedName("xid")
    val xid: String? = "",
)
