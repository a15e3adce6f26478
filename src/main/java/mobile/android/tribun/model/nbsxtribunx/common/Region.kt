/*
 * Gson fills a region's name and xid from same-named JSON keys.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("name")
    val name: String?,
    @SerializedName("xid")
    val xid: String?
)
