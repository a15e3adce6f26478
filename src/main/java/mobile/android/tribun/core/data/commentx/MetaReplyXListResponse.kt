/*
 * Reply list totals; with no SerializedName, Gson expects JSON keys spelled exactly total and
 * totalPage.
 */
package mobile.android.tribun.core.data.commentx

data class MetaReplyXListResponse(
    val total: Int,
    val totalPage: Int
)
