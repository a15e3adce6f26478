/*
 * Holds a comment list reply parsed by Gson: the comments, an error text, a MetaData block and a
 * status flag.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a reply that lacks any key still parses and callers must null-check
 * each one.
 */
data class CommentListResponse(
    @SerializedName("data")
    val data: List<CommentX>?,
    @SerializedName(value = "error")
    val error: String?,
    @SerializedName(value = "meta_data")
    val metaData: MetaData?,
    @SerializedName(value = "status")
    val status: Boolean?
)
