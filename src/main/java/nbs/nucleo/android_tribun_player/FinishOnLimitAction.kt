/*
 * Finishes the given vertical detail activity when invoked with true, and does nothing when
 * invoked with false.
 */
package nbs.nucleo.android_tribun_player

internal class FinishOnLimitAction(
    private val activity: TribunNucleoDetailVerticalActivity
) : Function1<Boolean, Unit> {
    override fun invoke(shouldFinish: Boolean) {
        if (shouldFinish) {
            this.activity.finish()
        }
    }
}
