/*
 * Holds one parsed response page: the paging fields current, total and last sit beside the sort
 * value and the list of Komentar items.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * The pinnedComments elements stay untyped as Any, while komentar is decoded into Komentar
 * objects.
 */
data class Result(
    @SerializedName("pst")
    val pst: Int? = null,

    @SerializedName("login_status")
    val loginStatus: String? = null,

    @SerializedName("current")
    val current: Int? = null,

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("login_url")
    val loginUrl: String? = null,

    @SerializedName("last")
    val last: Boolean? = null,

    @SerializedName("pinned_comments")
    val pinnedComments: List<Any>? = null,

    @SerializedName("komentar")
    val komentar: List<Komentar>? = null,

    @SerializedName("sort")
    val sort: String? = null,

    @SerializedName("xmlpath")
    val xmlpath: String? = null
)
