/*
 * Generic Gson envelope for API replies, with a success flag, code and message wrapping a payload
 * typed as T.
 */
package mobile.android.tribun.tribun_me.data.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: T
)
