/*
 * Maps a comment listing response, carrying the Komentar list with the current, last and total
 * counters, sort order and login details.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are declared non-null; pinned_comments is typed List<Any>, so its entries are parsed
 * without a fixed element class.
 */
data class Result(
    @SerializedName("current")
    val current: Int,
    @SerializedName("komentar")
    val komentar: List<Komentar>,
    @SerializedName("last")
    val last: Boolean,
    @SerializedName("login_status")
    val loginStatus: String,
    @SerializedName("login_url")
    val loginUrl: String,
    @SerializedName("pinned_comments")
    val pinnedComments: List<Any>,
    @SerializedName("pst")
    val pst: Int,
    @SerializedName("sort")
    val sort: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("total_parent")
    val totalParent: String,
    @SerializedName("xmlpath")
    val xmlpath: String
)
