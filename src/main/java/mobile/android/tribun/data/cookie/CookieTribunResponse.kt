/*
 * Gson envelope holding an optional CookieTribun payload, a nullable error message and a status
 * flag.
 */
package mobile.android.tribun.data.cookie

import com.google.gson.annotations.SerializedName

data class CookieTribunResponse(
    @SerializedName("data")
    val data: CookieTribun? = null,

    @SerializedName("error")
    val error: String?,

    @SerializedName("status")
    val status: Boolean?
)
