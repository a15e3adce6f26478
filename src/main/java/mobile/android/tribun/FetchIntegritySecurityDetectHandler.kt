/*
 * A no-argument callback that sets the activity's isSecurityDetect state to true.
 */
package mobile.android.tribun

class FetchIntegritySecurityDetectHandler(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.isSecurityDetect.value = true
    }
}
