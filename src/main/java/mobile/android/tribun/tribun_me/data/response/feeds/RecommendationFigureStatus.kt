/*
 * Gson model pairing a numeric status id with its name, both nullable.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationFigureStatus(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?
)
