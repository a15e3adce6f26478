/*
 * Builds the profile screen's lazy list when invoked on a LazyListScope. It adds one header item
 * first, then one item for each entry in userFeeds. Each feed item is a Column that holds a
 * FeedsPostItem followed by a grey 8dp separator. Every post's handlers pair navigationActions or
 * networkActions with that post. The follow-updating flag and the follow/unfollow loading map come
 * in as provider functions rather than as values.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileInteractions
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

/**
 * Every constructor value is kept so that invoke can pass it on. None of these values is changed
 * here.
 */
internal class TribunMeProfileLazyContent(
    val userFeeds: List<FeedItem>,
    val navigationActions: TribunMeProfileNavigationActions,
    val networkActions: TribunMeProfileInteractions,
    val response: UserTribunMeProfileResponse,
    val isFollowByProfileUpdatingProvider: () -> Boolean,
    val topBarHeight: Dp,
    val avatarSize: Dp,
    val followUnfollowLoadingMapProvider: () -> Map<String, Boolean>
) : (LazyListScope) -> Unit {
    /**
     * `with` makes the scope the receiver, so item and items add entries straight to the caller's
     * list.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // This is added before the feed items, so the header always sits at index 0.
            item {
                // ProfileHeaderItem is built and then called at once with the item's LazyItemScope
                // (`this`).
                ProfileHeaderItem(
                    navigationActions = navigationActions,
                    networkActions = networkActions,
                    response = response,
                    isFollowByProfileUpdatingProvider = isFollowByProfileUpdatingProvider,
                    topBarHeight = topBarHeight,
                    avatarSize = avatarSize
                )(this)
            }
            // FeedItemIdMapper gives each post its key. Compose needs these keys to be unique, so
            // two posts with the same key make the list fail.
            items(
                items = userFeeds,
                key = FeedItemIdMapper
            ) { postItem ->
                val postXid: String = postItem.post?.xid.getValueOrEmpty()
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Callbacks keyed on the post id are kept across recompositions
                    val rememberOnOwnerSearchClick: () -> Unit = remember(navigationActions, postXid) {
                        // The value named as the owner-search click holds OpenLikeTabAction for
                        // this post.
                        OpenLikeTabAction(navigationActions, postXid)
                    }
                    val rememberOnOwnerProfileClick: () -> Unit = remember(navigationActions, postXid) {
                        // The value named as the owner-profile click holds OpenRepostTabAction.
                        OpenRepostTabAction(navigationActions, postXid)
                    }
                    val rememberOnOwnerCopyClick: () -> Unit = remember(navigationActions, postXid) {
                        // The value named as the owner-copy click holds OpenTagTabAction.
                        OpenTagTabAction(navigationActions, postXid)
                    }
                    // The arguments are positional, so their order must match the parameter order
                    // of FeedsPostItem. Only the three callbacks above are remembered. The other
                    // handler objects are created again on every recomposition of this item.
                    FeedsPostItem(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        postItem,
                        networkActions.onFollowUserByPostClick,
                        MediaClickHandler(navigationActions, postItem),
                        rememberOnOwnerSearchClick,
                        rememberOnOwnerProfileClick,
                        rememberOnOwnerCopyClick,
                        OpenFeedDetailOnTapAction(navigationActions, postItem),
                        ToggleLikeHandler(networkActions, postItem),
                        OpenFeedDetailAction(navigationActions, postItem),
                        ToggleRepostHandler(networkActions, postItem),
                        NextProfileClick(navigationActions, postItem),
                        MentionedProfileClickHandler(postItem, navigationActions),
                        navigationActions.goToSearchByHasTag,
                        false,
                        followUnfollowLoadingMapProvider,
                        networkActions.onSharePostClick,
                        FeedStatsActionHandler(networkActions, postItem)
                    )
                    // A separator is drawn under every post, including the last one.
                    Spacer(
                        Modifier
                            .height(8.dp)
                            .fillMaxWidth()
                            .background(Color(0xFFE8E8E8))
                    )
                }
            }
        }
    }
}
