/*
 * Holds an id, full name and role that Gson or kotlinx.serialization can parse and
 * java.io.Serializable can store.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores SerializedName and keys by property name; these names match the
 * Gson keys, so both libraries read the same JSON.
 */
@Serializable
data class ModifiedBy(
    @SerializedName("id"      ) val id       : String,
    @SerializedName("fullName") val fullName : String,
    @SerializedName("role"    ) val role     : String
) : java.io.Serializable
