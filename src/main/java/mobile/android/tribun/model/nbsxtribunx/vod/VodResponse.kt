/*
 * Response wrapper read by Gson; a missing success key yields null, not false, so check
 * explicitly.
 */
package mobile.android.tribun.model.nbsxtribunx.vod

import com.google.gson.annotations.SerializedName

data class VodResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: Data?,
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean?
)
