/*
 * Ends the vertical detail activity when called, through its finish method.
 */
package nbs.nucleo.android_tribun_player

internal class FinishActivityCallback(private val activity: TribunNucleoDetailVerticalActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
