package mobile.android.tribun.data.cookie

import com.google.gson.annotations.SerializedName

/**
 * Model untuk Set Cookie dari Cendralokka Sso
 * */

data class CookieSetResponse(
    @SerializedName("accprof")
    val accprof: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("expire_at")
    val expireAt: String?,
    @SerializedName("expire_at_encrypt")
    val expireAtEncrypt: String?,
    @SerializedName("kmps_usrid")
    val kmpsUsrid: String?,
    @SerializedName("loginwith")
    val loginwith: String?,
    @SerializedName("loginwith_encrypt")
    val loginwithEncrypt: String?,
    @SerializedName("status")
    val status: Any?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("token_encrypt")
    val tokenEncrypt: String?,
    @SerializedName("trbn_prof")
    val trbnProf: String?,
    @SerializedName("usermail")
    val usermail: String?,
    @SerializedName("XKMPSS")
    val xKMPSS: String?
)
