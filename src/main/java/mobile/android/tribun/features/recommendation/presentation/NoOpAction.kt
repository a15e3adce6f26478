/*
 * A reusable function object that does nothing when invoked.
 */
package mobile.android.tribun.features.recommendation.presentation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
