/*
 * Renders the profile header as a lazy list item by passing the profile response, the
 * follow-by-profile action and the followers navigation to TribunMeProfileHeader. The
 * follow-updating state arrives as a provider function, so the header reads the current value
 * itself. The top bar height and avatar size are wrapped in provider objects before being passed
 * on.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileInteractions
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions

internal class ProfileHeaderItem(
    private val navigationActions: TribunMeProfileNavigationActions,
    private val networkActions: TribunMeProfileInteractions,
    private val response: UserTribunMeProfileResponse,
    private val isFollowByProfileUpdatingProvider: () -> Boolean,
    private val topBarHeight: Dp,
    private val avatarSize: Dp,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both callbacks are read from the action holders on each composition, so the header gets
        // whatever those properties hold at that moment.
        val onFollowersClick = navigationActions.goToFollowingFollowers
        val onFollowUserByProfileClick = networkActions.onFollowUserByProfileClick

        TribunMeProfileHeader(
            response,
            onFollowUserByProfileClick,
            onFollowersClick,
            isFollowUpdatingProvider = isFollowByProfileUpdatingProvider,
            topBarHeightProvider = remember(topBarHeight) {
                TopBarHeightProvider(topBarHeight)
            },
            avatarSizeProvider = remember(avatarSize) { AvatarSizeProvider(avatarSize) }
        )
    }
}
