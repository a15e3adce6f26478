/*
 * Gson model of who last modified a figure, held in RecommendationFigureItem.modifiedBy.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationFigureModifiedBy(
    @SerializedName("id")
    val id: String?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("role")
    val role: String?
)
