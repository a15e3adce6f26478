/*
 * Gson fills a tag's name, slug and xid from same-named JSON keys.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("xid")
    val xid: String?
)
