/*
 * Closes the vertical detail activity when invoked, as a no-argument callback.
 */
package nbs.nucleo.android_tribun_player

internal class FinishActivityAction(private val activity: TribunNucleoDetailVerticalActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
