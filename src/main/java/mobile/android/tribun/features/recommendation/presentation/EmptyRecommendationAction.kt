/*
 * Parameterless callable object; invoking it returns Unit and changes no state.
 */
package mobile.android.tribun.features.recommendation.presentation

internal object EmptyRecommendationAction {
    operator fun invoke() = Unit
}
