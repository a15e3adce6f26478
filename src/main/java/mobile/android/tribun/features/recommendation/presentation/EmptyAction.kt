/*
 * A singleton callback that does nothing when invoked.
 */
package mobile.android.tribun.features.recommendation.presentation

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
