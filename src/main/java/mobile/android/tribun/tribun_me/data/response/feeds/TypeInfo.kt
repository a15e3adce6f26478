/*
 * Kind of feed activity as a non-null id and name, readable by both Gson and
 * kotlinx.serialization.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TypeInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
