/*
 * Gson model of a figure's follower total, which is null when the key is absent.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationFigureStatistics(
    @SerializedName("totalFollowers")
    val totalFollowers: Int?
)
