/*
 * Gson model for a live producer's name and xid, both nullable strings.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class Producer(

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("xid")
	val xid: String?
)
