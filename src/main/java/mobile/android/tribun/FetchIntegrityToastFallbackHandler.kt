/*
 * A callback that takes a message string and shows it as a failure toast on the activity.
 */
package mobile.android.tribun

import nbs.nucleo.android_tribun_player.utils.showFailureToast

class FetchIntegrityToastFallbackHandler(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.showFailureToast(message)
    }
}
