/*
 * Pairs a province with an optional city. provinsi and kota have no annotation, so Gson matches
 * them by property name.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Provinsi(

	@field:SerializedName("prov_id")
	val provId: Int,

	val provinsi: String? = null,

	@field:SerializedName("kota_id")
	val kotaId: Int? = null,

	val kota: String? = null
)
