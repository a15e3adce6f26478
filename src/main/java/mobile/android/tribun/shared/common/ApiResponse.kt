/*
 * Generic Gson-parsed API envelope with a status flag, message, code, typed data and metadata, all
 * nullable.
 */
package mobile.android.tribun.shared.common

import com.google.gson.annotations.SerializedName

data class ApiResponse <T, M>(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("meta_data") val metaData: M? = null
)
