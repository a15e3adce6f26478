/*
 * Gson model for the top-level live response: a code, message, success flag and a Data payload,
 * all nullable.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class LiveResponse(

	@field:SerializedName("code")
	val code: String?,

	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("success")
	val success: Boolean?
)
