/*
 * Models a Gson-parsed reply carrying a status flag, like and dislike totals, and a Provinsi list.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SSOResponseThree(
    val message: String? = null,
    val status: Boolean,

    @SerializedName("total_like")
    val totalLike: Int? = 0,

    @SerializedName("total_dislike")
    val totalDislike: Int? = 0,

    val data: List<Provinsi>? = null,
) {
    override fun toString(): String {
        // A null message prints as 'null' inside the quotes.
        return "SSOResponseThree(message='$message', status=$status, totalLike=$totalLike, totalDislike=$totalDislike, data=$data)"
    }
}
