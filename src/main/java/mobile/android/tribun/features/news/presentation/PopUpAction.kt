/*
 * Back-navigation callback that delegates each invocation to the app state's popUp.
 */
package mobile.android.tribun.features.news.presentation

import mobile.android.tribun.DorvanoAppState

class PopUpAction(
    private val appState: DorvanoAppState,
) : Function0<Unit> {
    override fun invoke() {
        appState.popUp()
    }
}
