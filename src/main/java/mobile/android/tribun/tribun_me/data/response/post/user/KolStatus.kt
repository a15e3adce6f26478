/*
 * An id and name pair; both default to null, and Serializable lets it travel in a Bundle.
 */
package mobile.android.tribun.tribun_me.data.response.post.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KolStatus(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Serializable
