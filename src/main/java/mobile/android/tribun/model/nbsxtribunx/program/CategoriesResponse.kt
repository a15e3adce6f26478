/*
 * Gson maps a category-list JSON reply onto this; each field is nullable, so missing keys stay
 * null.
 */
package mobile.android.tribun.model.nbsxtribunx.program

import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
