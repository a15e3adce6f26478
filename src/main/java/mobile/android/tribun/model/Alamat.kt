/*
 * Holds an address read by Gson; every field is nullable, so a missing key leaves it null.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Alamat(
    @SerializedName("provinsi") val provinsi: String? = null,
    @SerializedName("street_address") val streetAddress: String? = null,
    @SerializedName("kota") val kota: String? = null,
    @SerializedName("kodepos") val kodepos: String? = null
)
