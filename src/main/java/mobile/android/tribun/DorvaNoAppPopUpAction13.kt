/*
 * Function object that calls popUp on the captured appState whenever invoked.
 */
package mobile.android.tribun

private class DorvaNoAppPopUpAction13(private val appState: DorvanoAppState) : () -> Unit {
    override fun invoke() = appState.popUp()
}
