/*
 * Gson-mapped gender entry: a nullable numeric id and a name, each null when missing from the
 * JSON.
 */
package mobile.android.tribun.tribun_me.data.response.post.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gender(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Serializable
