/*
 * Mutable Gson-mapped status reply carrying code, success and message, defaulting to empty strings
 * and false.
 */
package mobile.android.tribun.data

import com.google.gson.annotations.SerializedName

data class BaseResponse(
        @SerializedName("code")
        var code: String = "",

        @SerializedName("success")
        var success: Boolean = false,

        @SerializedName("message")
        var message: String = ""
    ) {
}
