/*
 * Gson model of a seasonal category, holding a nullable xid and name.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class CategoriesSeasonal(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?
)
