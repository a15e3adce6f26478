/*
 * Same shape as Editor: Gson maps name and xid, each nullable.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class Host(
    @SerializedName("name")
    val name: String?,
    @SerializedName("xid")
    val xid: String?
)
