package mobile.android.tribun.data.cookie

import com.google.gson.annotations.SerializedName

/**
 * Model untuk Signin Cookie manual dari Tribun
 * */

data class CookieTribun(
    @SerializedName("trbn_prof")
    val trbnProf: String?,
    @SerializedName("XKMPSS")
    val xKMPSS: String?,
    @SerializedName("accprof")
    val accprof: String?,
    @SerializedName("usermail")
    val usermail: String?,
    @SerializedName("fullname")
    val fullname: String?,
    @SerializedName("token_expired")
    val tokenExpired: Int?,
    @SerializedName("kmps_usrid")
    val kmpsUsrid: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("tribun_id")
    val tribunId: String?,
    @SerializedName("username")
    val username: String?
)
