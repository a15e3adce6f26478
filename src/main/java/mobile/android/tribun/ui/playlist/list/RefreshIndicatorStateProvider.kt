/*
 * Returns, on every invocation, the same RefreshIndicatorState it was constructed with.
 */
package mobile.android.tribun.ui.playlist.list

import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState

private class RefreshIndicatorStateProvider(
    private val refreshIndicatorState: RefreshIndicatorState,
) : Function0<RefreshIndicatorState> {
    override fun invoke() = refreshIndicatorState
}
