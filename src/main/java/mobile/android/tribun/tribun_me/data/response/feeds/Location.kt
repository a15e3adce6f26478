/*
 * Holds a feed location's name and coordinates, parsed from a JSON response.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Each field accepts a JSON null.
 */
@Serializable
data class Location(
    @SerializedName("name") val name: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
