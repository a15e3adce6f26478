/*
 * Turns each Tribun Me route into its screen. The graph builder passes a destination's
 * NavBackStackEntry to one of these helpers. The helper reads that entry's string or serialized
 * arguments and wires the screen's callbacks. Navigation that leaves these destinations arrives as
 * parameters such as navigateBack or goToProfileTribunMe, and the helpers without such a parameter
 * fall back to systemBack.
 */
package mobile.android.tribun.tribun_me.navigation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import mobile.android.tribun.tribun_me.components.TribunMePreviewMediaComponent
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.screen.detail.FeedsDetailScreen
import mobile.android.tribun.tribun_me.screen.post.PostLocationScreen
import mobile.android.tribun.tribun_me.screen.post.PostMediaPickerScreen
import mobile.android.tribun.tribun_me.screen.post.PostTagSelectorScreen
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.profile.FollowersFollowingScreen
import mobile.android.tribun.tribun_me.screen.profile.SeeMoreSuggestedAccountsScreen
import mobile.android.tribun.tribun_me.screen.profile.TribunMeProfileScreen
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.recommendation_figure.RecommendationFigureScreen
import mobile.android.tribun.tribun_me.screen.user.LikeRepostCommentScreen
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.utils.getSerializableData

/**
 * Destinations of the nested Tribun Me graph built in [MainNavigation]. Each screen helper runs
 * with its destination's back stack entry as receiver, so route arguments are read from it.
 * Screens that get no navigateBack from the graph go back through the activity's back dispatcher,
 * which pops this graph first.
 */
fun NavGraphBuilder.tribunMeComposableRoute(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable NavBackStackEntry.() -> Unit
) {
    // composable hands its lambda the back stack entry. Invoking content on it makes that entry
    // the receiver of the screen helpers below.
    composable(route = route, arguments = arguments) { backStackEntry ->
        backStackEntry.content()
    }
}

@Composable
private fun systemBack(): () -> Unit {
    // Read during composition, so the returned lambda captures the dispatcher current at that
    // point. With no owner in the composition it is null and the callback does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    return { dispatcher?.onBackPressed() }
}

/**
 * A missing bundle and a missing key both become "" instead of null. For example, a route that was
 * opened without xid gives the screen xid = "".
 */
private fun NavBackStackEntry.stringArgument(key: String): String =
    arguments?.getString(key).orEmpty()

@Composable
fun NavBackStackEntry.recommendationFigureScreen(
    goToProfileTribunMe: (String) -> Unit,
    goToLogin: (Boolean?) -> Unit,
    navigateSeeMorePage: () -> Unit,
) {
    // The screen's login callback takes no argument, so goToLogin is always invoked with null
    // here.
    RecommendationFigureScreen(
        onNavigateToProfile = goToProfileTribunMe,
        onBackClick = systemBack(),
        goToLogin = { goToLogin(null) },
    )
}

@Composable
fun NavBackStackEntry.likeRepostCommentScreen(
    goToProfileTribunMe: (String) -> Unit,
    navigateBack: () -> Unit,
) {
    // The raw "defaultTab" string is turned into a TabOption. When the argument is absent, getType
    // receives "".
    LikeRepostCommentScreen(
        navBackStackEntry = this,
        option = TabOption.getType(stringArgument("defaultTab")),
        onNavigateToProfile = goToProfileTribunMe,
        onBackClick = navigateBack,
    )
}

@Composable
fun NavBackStackEntry.feedsDetailScreen(
    navigateBack: () -> Unit,
) {
    // The detail screen opened from this route starts with ResultType.IDLE and reads only the post
    // xid from the route.
    FeedsDetailScreen(
        postResult = ResultType.IDLE,
        xid = stringArgument("xid"),
        goToPost = { _, _, _ -> },
        goToProfile = {},
        onBackClick = navigateBack,
    )
}

@Composable
fun NavBackStackEntry.previewImageScreen(
    navigateBack: () -> Unit,
) {
    // The media list travels as a serialized "listImage" argument with an empty default. orEmpty
    // also covers a null return, so the preview always gets a list, possibly with no items. Each
    // item's url is used as its media address.
    val media = getSerializableData<List<Media>>("listImage", emptyList()).orEmpty()
    TribunMePreviewMediaComponent(
        items = media,
        mediaUrlExtractor = { it.url },
        onBackClick = navigateBack,
    )
}

@Composable
fun NavBackStackEntry.postMediaPickerScreen(
    navigateBack: () -> Unit,
) {
    // The picker gets the entry itself together with the MediaType parsed from "mediaType". When
    // that argument is absent, "" is parsed.
    PostMediaPickerScreen(
        backStackEntry = this,
        mediaType = MediaType.getType(stringArgument("mediaType")),
        onBackClick = navigateBack,
    )
}

@Composable
fun NavBackStackEntry.postLocationSelectorScreen(
    navigateBack: () -> Unit,
) {
    PostLocationScreen(
        backStackEntry = this,
        onBackAction = navigateBack,
    )
}

@Composable
fun NavBackStackEntry.postTagSelectorScreen(
    navigateBack: () -> Unit,
) {
    PostTagSelectorScreen(
        backStackEntry = this,
        onCancelClick = navigateBack,
    )
}

@Composable
fun NavBackStackEntry.profileScreen() {
    // Only the profile xid comes from the route. Back goes through the activity dispatcher,
    // because this helper takes no navigateBack.
    TribunMeProfileScreen(
        xid = stringArgument("xid"),
        postResult = ResultType.IDLE,
        onMediaClick = { _, _ -> },
        onBackClick = systemBack(),
        onNextProfileClick = {},
        goToFollowingFollowers = { _, _, _, _ -> },
        gotoPost = { _, _, _ -> },
        goToSearchByHasTag = {},
        goToFeedsDetail = {},
        goToLikeRepostComment = { _, _ -> },
        onNavigateToLogin = {},
    )
}

@Composable
fun NavBackStackEntry.followerFollowingScreen() {
    // The title name comes from "userFullName" and the first tab from "selectedTab". Both are ""
    // when they are missing.
    FollowersFollowingScreen(
        navBackStackEntry = this,
        profileName = stringArgument("userFullName"),
        defaultSelectedTab = FollowersFollowingTabOption.getType(stringArgument("selectedTab")),
        onBackClick = systemBack(),
        onNavigateToOtherProfile = {},
        onNavigateToLoginScreen = {},
    )
}

@Composable
fun NavBackStackEntry.seeMoreSuggestedAccountsScreen(
    navigateBack: () -> Unit,
) {
    // This destination reads no route arguments.
    SeeMoreSuggestedAccountsScreen(
        onBackClick = navigateBack,
    )
}
