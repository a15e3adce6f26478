/*
 * Gson-mapped API error body. Every field is nullable and defaults to null, so absent JSON keys
 * stay null.
 */
package mobile.android.tribun.shared.common

import com.google.gson.annotations.SerializedName

data class ApiErrorResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("detail") val detail: String? = null,
    @SerializedName("error_code") val errorCode: Int? = null
)
