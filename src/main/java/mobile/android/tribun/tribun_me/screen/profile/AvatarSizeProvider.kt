/*
 * Returns the avatar size it was built with, every time it is invoked.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.ui.unit.Dp

internal class AvatarSizeProvider(
    private val avatarSize: Dp,
) : () -> Dp {
    override fun invoke(): Dp = avatarSize
}
