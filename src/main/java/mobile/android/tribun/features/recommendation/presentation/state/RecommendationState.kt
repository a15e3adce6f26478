/*
 * Generic screen state for recommendations: loading, empty, success with data and optional
 * metadata, or an error with a message and an optional code.
 */
package mobile.android.tribun.features.recommendation.presentation.state

sealed class RecommendationState<out T, out M> {
    data object Loading : RecommendationState<Nothing, Nothing>()

    data class Success<T, M>(
        val data: T,
        val meta: M? = null
    ) : RecommendationState<T, M>()
    data object Empty : RecommendationState<Nothing, Nothing>()

    data class Error(
        val message: String,
        val code: Int? = null
    ) : RecommendationState<Nothing, Nothing>()
}
