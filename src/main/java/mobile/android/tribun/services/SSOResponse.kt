/*
 * Models an SSO reply read by Gson: a message, a success flag, an optional OTP code, field and
 * source, the nested ResponseSso, and an optional Provinsi list.
 */
package mobile.android.tribun.services

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.model.Provinsi

/**
 * response sso message = pesan status
 * response sso status = apakah status berhasil atau tidak
 */

data class SSOResponse(
        val message: String,
        val status: Boolean,
        @SerializedName("otp_activation_code")
        val otpActCode: String?,
        val field: String?,
        val source: String?,
        val response: ResponseSso?,
        val data: List<Provinsi>? = null
) {
        /**
         * Prints only the first five fields and leaves response and data out.
         */
        override fun toString(): String {
                return "SSOResponse(message='$message', status=$status, otpActCode=$otpActCode, field=$field, source=$source)"
        }
}
