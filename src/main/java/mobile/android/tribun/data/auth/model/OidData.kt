/*
 * The backslash stops Kotlin templating, so the JSON key is literally "$oid".
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

data class OidData(
    @SerializedName("\$oid") val oid: String?
)
