/*
 * Models a Gson-parsed user reply holding a DataUser, a ResultUser, and status, message and error
 * fields, all nullable.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SSOSmidResponse(
    @SerializedName("data")
    val data: DataUser? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    val message: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("result")
    val result: ResultUser? = null
) {
    override fun toString(): String {
        // The summary leaves out message.
        return "SSOSmidResponse(data=$data, status=$status, error=$error, result=$result)"
    }
}
