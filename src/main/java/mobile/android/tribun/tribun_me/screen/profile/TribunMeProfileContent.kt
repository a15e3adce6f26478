/*
 * Lays out a user's profile screen: a paged feed list, a pinned top app bar and a round avatar
 * that floats over the list's header. One lazy list state is shared by the pagination handler, the
 * list and a derived scrolled flag, and that flag drives four float animations. As the list
 * scrolls, the avatar fades, shrinks and rises while the bar title fades in. The header helper
 * reserves a spacer as tall as the bar plus half the avatar, so the floating avatar overlaps the
 * top of the header.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.screen.profile.components.ProfileHeaderComponent
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileInteractions
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * Takes data through provider lambdas for the follow state, pagination state and loading map
 * rather than plain values, and passes them on unread where it can. The list content is built by
 * TribunMeProfileLazyContent from the feeds, actions, response, sizes and providers.
 */
@Composable
fun TribunMeProfileContent(
    modifier: Modifier = Modifier,
    response: UserTribunMeProfileResponse,
    userFeeds: List<FeedItem>,
    isFollowByProfileUpdatingProvider: () -> Boolean,
    postPaginationState: () -> PaginationState,
    followUnfollowLoadingMapProvider: () -> Map<String, Boolean>,
    navigationActions: TribunMeProfileNavigationActions,
    networkActions: TribunMeProfileInteractions,
) {
    // The pagination handler, the LazyColumn and isScrolled all read this one state, so a scroll
    // seen by the list is also what triggers more loading and the header animations.
    val listState = rememberLazyListState()
    // Its nested-scroll connection is attached to the LazyColumn below, so the TopAppBar learns of
    // the list's scrolling and can switch to its scrolled container colour.
    val scrollBehavior =
        TopAppBarDefaults.pinnedScrollBehavior()

    // Wrapping in derivedStateOf means readers recompose only when the Boolean flips, not on every
    // scroll pixel.
    val isScrolled by remember {
        derivedStateOf {
            // The offset is in pixels. For example, the first item scrolled by 150 gives false, by
            // 201 gives true, and any later first item gives true whatever its offset.
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 200
        }
    }

    // Dimensions
    val topBarHeight = 56.dp
    // Used both for the header spacer (half of it) and the avatar's offset, so the spacer and the
    // avatar stay lined up when this changes.
    val avatarSize = 80.dp

    // Animations driven by scroll state

    val avatarAlpha by animateFloatAsState(
        targetValue = if (isScrolled) 0f else 1f,
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        label = "avatarAlpha"
    )

    // A damping ratio below 1 lets the scale overshoot and bounce around 0.8 or 1 before it
    // settles.
    val avatarScale by animateFloatAsState(
        targetValue = if (isScrolled) 0.8f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "avatarScale"
    )

    // Added to a dp value in the offset lambda, so -30 moves the avatar 30 dp upward.
    val avatarOffsetY by animateFloatAsState(
        targetValue = if (isScrolled) -30f else 0f,
        animationSpec = tween(300, easing = LinearOutSlowInEasing),
        label = "avatarOffsetY"
    )

    // The reverse of avatarAlpha, so the title fades in over the same 300 ms as the avatar fades
    // out.
    val titleAlpha by animateFloatAsState(
        targetValue = if (isScrolled) 1f else 0f,
        animationSpec = tween(300),
        label = "titleAlpha"
    )

    // The avatar keeps its full-size slot even when scaled, since scale only changes drawing.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Later children draw on top: the list first, then the app bar over it, then the avatar
        // over both. PaginationLazyList watches listState and calls loadMoreFeeds from the current
        // pagination state, with 5 as its threshold argument.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Pagination Handler
            PaginationLazyList(
                resultType = postPaginationState(),
                lazyState = listState,
                5,
                loadData = networkActions.loadMoreFeeds
            )

            // Main Scrollable Content
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .background(Color.White),
                content = TribunMeProfileLazyContent(
                    userFeeds,
                    navigationActions,
                    networkActions,
                    response,
                    isFollowByProfileUpdatingProvider,
                    topBarHeight,
                    avatarSize,
                    followUnfollowLoadingMapProvider
                )
            )

            // App Bar
            TopAppBar(
                title = {
                    tribunMeProfileTitle(titleAlpha, response)
                },
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = {
                    tribunMeProfileNavigationIcon(navigationActions)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White
                ),
                scrollBehavior = scrollBehavior
            )

            // Floating Avatar
            TribunMeAvatarIcon(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset {
                        // In dp, like the header spacer: unscrolled 56 - 40 + 0 = 16, so the
                        // avatar's lower half ends where the spacer does (96). Scrolled: 16 - 30.
                        // The state values are read inside this lambda, so they are read during
                        // layout rather than composition.
                        androidx.compose.ui.unit.IntOffset(
                            x = 0,
                            y = (topBarHeight.value - (avatarSize.value / 2) + avatarOffsetY).dp.roundToPx()
                        )
                    }
                    .scale(avatarScale)
                    .alpha(avatarAlpha),
                userName = response.getDisplayFullName(),
                avatarUrl = response.avatar?.url.orEmpty(),
                avatarSize = avatarSize
            )
        }

    }
}

/**
 * Emits its two spacers and the header component straight into the caller's layout, with no
 * container of its own. The first spacer is 56 + 40 = 96 dp with the defaults, which leaves room
 * for the lower half of the floating avatar. The follow-updating provider is read here at
 * composition, so a change recomposes this header.
 */
@Composable
internal fun TribunMeProfileHeader(
    response: UserTribunMeProfileResponse,
    onClickFollowUnfollow: () -> Unit,
    onNavigateToFollowerFollowingDetail: (FollowersFollowingTabOption) -> Unit,
    isFollowUpdatingProvider: () -> Boolean,
    topBarHeightProvider: () -> Dp,
    avatarSizeProvider: () -> Dp
) {
    // Spacer for Overlapping Avatar
    Spacer(Modifier.height(topBarHeightProvider() + (avatarSizeProvider() / 2)))

    // Identity & Info
    ProfileHeaderComponent(
        response = response,
        onFollowerOrFollowingClick = onNavigateToFollowerFollowingDetail,
        onClickFollowUnfollow = onClickFollowUnfollow,
        isFollowUpdating = isFollowUpdatingProvider()
    )

    // Bottom spacing
    Spacer(modifier = Modifier.height(16.dp))
}
