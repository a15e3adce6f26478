/*
 * Gson-mapped entry in a widget's item list. Every property is nullable, so a key missing from the
 * JSON leaves that property null and callers must check each one.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover

data class WidgetItem(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("cover")
    val cover: Cover?,
    @SerializedName("articleCount")
    val articleCount: Int?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("categories")
    val categories: List<CategoriesSeasonal>?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("modifiedBy")
    val modifiedBy: ModifiedBy?,
    @SerializedName("version")
    val version: String?
)
