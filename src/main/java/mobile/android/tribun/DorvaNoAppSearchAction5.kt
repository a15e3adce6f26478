/*
 * Function object that navigates appState to the literal route string "SEARCH" on every
 * invocation.
 */
package mobile.android.tribun

private class DorvaNoAppSearchAction5(private val appState: DorvanoAppState) : () -> Unit {
    override fun invoke() = appState.navigate("SEARCH")
}
