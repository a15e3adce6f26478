/*
 * Gson maps the editor's name and xid here; either may be null.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class Editor(
    @SerializedName("name")
    val name: String?,
    @SerializedName("xid")
    val xid: String?
)
