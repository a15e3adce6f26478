/*
 * Gson model of a host's name and xid; missing keys stay null.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class Host(
    @SerializedName("name")
    val name: String?,
    @SerializedName("xid")
    val xid: String?
)
