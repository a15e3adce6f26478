/*
 * Wraps an ArticleData payload with a success flag, code and message; the code is kept as a
 * string.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SeasonalArticleResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: ArticleData?
)
