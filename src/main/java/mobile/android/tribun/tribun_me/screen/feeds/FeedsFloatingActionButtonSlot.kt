/*
 * Composable slot taking an AnimatedVisibilityScope that draws the feeds floating action button,
 * with its click wired straight to onNavigateToCreatePost.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsFloatingActionButton
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class FeedsFloatingActionButtonSlot(
    private val feedsNavigationAction: FeedsNavigationAction
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        FeedsFloatingActionButton(
            onClick = feedsNavigationAction.onNavigateToCreatePost
        )
    }
}
