/*
 * Pairs a list of comments parsed by Gson with its accompanying metadata.
 */
package mobile.android.tribun.tribun_me.data.response.comment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mobile.android.tribun.tribun_me.data.response.feeds.Metadata

/**
 * Both fields are nullable, so callers must handle a missing items list.
 */
data class CommentResponse(
    @SerializedName("items"    ) val items    : List<CommentItem>?,
    @SerializedName("metadata" ) val metadata : Metadata?
) : Serializable
