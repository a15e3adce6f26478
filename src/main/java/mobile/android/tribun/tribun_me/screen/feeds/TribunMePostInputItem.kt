/*
 * Lazy-list item that shows the post input bar with the user's fullName and avatarUrl, at full
 * width with 16dp horizontal padding. The four input entry points all lead to the same create-post
 * navigation, while the profile image tap opens the self profile.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.components.TribunMePostInputComponent
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.screen.feeds.model.TribunMeUserInfo

class TribunMePostInputItem(
    private val userInfo: TribunMeUserInfo,
    private val feedsNavigationAction: FeedsNavigationAction,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        TribunMePostInputComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
            userName = userInfo.fullName,
            userProfileImage = userInfo.avatarUrl,
            onTextFieldClick = feedsNavigationAction.onNavigateToCreatePost,
            onGalleryClick = feedsNavigationAction.onNavigateToCreatePost,
            onCameraClick = feedsNavigationAction.onNavigateToCreatePost,
            onEmojiClick = feedsNavigationAction.onNavigateToCreatePost,
            onProfileImageClick = feedsNavigationAction.onNavigateToSelfProfile,
        )
    }
}
