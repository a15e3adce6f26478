/*
 * Gson model that pairs a nullable numeric id with a nullable name.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class ReplayAccess(

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("name")
	val name: String?
)
