/*
 * One-shot recommendation effects: a toast that may be marked as an error, navigation carrying a
 * string set, or a URL to share.
 */
package mobile.android.tribun.features.recommendation.presentation.event

sealed interface RecommendationEffect {
    data class Toast(val message: String, val isError: Boolean = false) : RecommendationEffect
    data class Navigate(val data: Set<String>) : RecommendationEffect
    data class Share(val url: String) : RecommendationEffect
}
