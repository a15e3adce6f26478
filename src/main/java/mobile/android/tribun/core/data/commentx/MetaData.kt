/*
 * Paging details Gson reads from a comment list response; all four fields are nullable, so an
 * absent key leaves null.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("last_id")
    val lastId: String?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("total_page")
    val totalPage: Int?
)
