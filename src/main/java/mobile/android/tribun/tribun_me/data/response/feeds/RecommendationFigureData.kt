/*
 * Pairs a nullable list of recommended figure items with their metadata, as Gson reads both from
 * JSON.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationFigureData(
    @SerializedName("items")val items: List<RecommendationFigureItem>?,
    @SerializedName("metadata")val metadata: RecommendationFigureMetadata?,
)
