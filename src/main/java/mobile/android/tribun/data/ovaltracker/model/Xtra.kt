/*
 * Holds extra tracker event fields, with SerializedName mapping the underscored and snake_case
 * JSON keys to camelCase properties.
 */
package mobile.android.tribun.data.ovaltracker.model

import com.google.gson.annotations.SerializedName

/**
 * Each parameter defaults to an empty string, which gives a no-argument constructor, so properties
 * whose keys are absent from the JSON stay empty rather than null.
 */
data class Xtra(
    @SerializedName("_jx")
    val jx: String? = "",
    @SerializedName("_jxtdid")
    val jxtdid: String? = "",
    @SerializedName("_jxtoko")
    val jxtoko: String? = "",
    @SerializedName("sdk_version")
    val sdkVersion: String? = "",
    @SerializedName("t_kgn")
    val tKgn: String? = "",
    @SerializedName("usermail")
    val usermail: String? = "",
    @SerializedName("domain")
    val domain: String? = "",
    @SerializedName("app_version")
    val appVersion: String? = "",
    @SerializedName("device_id")
    val deviceId: String? = "",
)
