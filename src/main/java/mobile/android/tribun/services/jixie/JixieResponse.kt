/*
 * Gson-mapped response body whose client_id stays null when the JSON lacks it.
 */
package mobile.android.tribun.services.jixie

import com.google.gson.annotations.SerializedName

data class JixieResponse(
    @SerializedName("client_id") val clientId: String? = null,
)
