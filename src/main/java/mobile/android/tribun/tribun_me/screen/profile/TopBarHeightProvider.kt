/*
 * Returns the top bar height it was built with, every time it is invoked.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.ui.unit.Dp

internal class TopBarHeightProvider(
    private val topBarHeight: Dp,
) : () -> Dp {
    override fun invoke(): Dp = topBarHeight
}
