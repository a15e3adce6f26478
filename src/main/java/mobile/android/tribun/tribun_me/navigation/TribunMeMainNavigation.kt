/*
 * Hosts a nested navigation graph of eleven destinations that starts on the feeds screen. A
 * controller created here handles moves inside the graph, while the callbacks the caller passes in
 * lead to destinations outside it. FeedsScreen gets the widest set of those callbacks, and most
 * other destinations get only a back action. Each back action calls navigateUp on the same local
 * controller, so back steps stay inside this graph until it reaches its start.
 */
package mobile.android.tribun.tribun_me.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.screen.feeds.FeedsScreen
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

/**
 * The three flags are forwarded unchanged to FeedsScreen and are read by no other destination.
 * onPreviewImage defaults to a no-op, so callers that leave it out make image taps on the feed do
 * nothing.
 */
@Composable
fun MainNavigation(
    postResult: ResultType,
    isFromEditPost: Boolean,
    isShowFailedPost: Boolean,
    goToLogin: (successLogin: Boolean?) -> Unit,
    goToPost: (editedPreviewImage: String, urlImage: String, botWish: String?) -> Unit,
    goToSearch: (botWish: String?) -> Unit,
    goToSearchByHastag: (hashtag: String) -> Unit,
    goToFeedsDetail: (figureId: String) -> Unit,
    goToProfileTribunMe: (figureId: String) -> Unit,
    goToLikeRepostComment: (figureId: String, selectedTabOption: TabOption) -> Unit,
    onPreviewImage: (imageIndex: Int, mediaList: List<Media>) -> Unit = { _, _ -> }
) {
    // Setup the tribunMe sub-graph
    val localNavController = rememberNavController()
    // Because the controller comes from rememberNavController, its back stack survives
    // recomposition of MainNavigation, but it is separate from any controller the caller holds.
    NavHost(
        navController = localNavController,
        startDestination = TribunMeRoute.Feeds.route
    ) {
        tribunMeComposableRoute(
            route = TribunMeRoute.Feeds.route,
        ) {
            // The feed is the one destination that can open another route by name: onNavigate
            // passes whatever route string FeedsScreen gives it to navigateTribunMe on the local
            // controller.
            FeedsScreen(
                postResult = postResult,
                isFromEditPost = isFromEditPost,
                isShowFailedPost = isShowFailedPost,
                goToLogin = goToLogin,
                goToSearch = goToSearch,
                onNavigateToCreatePost = goToPost,
                onNavigateToFeedsDetail = goToFeedsDetail,
                goToProfile = goToProfileTribunMe,
                goToSearchByHasTag = goToSearchByHastag,
                onNavigateToLikeRepostComment = goToLikeRepostComment,
                onPreviewImage = onPreviewImage,
                onNavigate = {
                    localNavController.navigateTribunMe(it)
                }
            )
        }

        tribunMeComposableRoute(
            route = TribunMeRoute.RecommendationFigure.route,
        ) {
            // Tapping "see more" pushes the suggested-accounts list onto the local back stack, so
            // that screen's back action returns here.
            recommendationFigureScreen(
                goToProfileTribunMe = goToProfileTribunMe,
                goToLogin = goToLogin,
                navigateSeeMorePage = {
                    localNavController.navigateTribunMe(
                        TribunMeRoute.SeeMoreSuggestedAccounts.route
                    )
                }
            )
        }

        tribunMeComposableRoute(
            route = TribunMeRoute.LikeRepostComment.route,
        ) {
            // Profile taps leave the graph through the caller's callback, while back only pops the
            // local stack.
            likeRepostCommentScreen(
                goToProfileTribunMe = goToProfileTribunMe,
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }

        tribunMeComposableRoute(
            route = TribunMeRoute.FeedsDetail.route,
        ) {
            feedsDetailScreen(
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }

        // Navigation Compose looks up a declared argument by its name in the route pattern. So
        // "listImage" must match a placeholder in PreviewImage.route, and it arrives as a plain
        // string.
        tribunMeComposableRoute(
            route = TribunMeRoute.PreviewImage.route,
            arguments = listOf(
                navArgument("listImage") {
                    type = NavType.StringType
                }
            )
        ) {
            previewImageScreen(
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }

        // "mediaType" follows the same rule as "listImage" and is also passed as a string.
        tribunMeComposableRoute(
            route = TribunMeRoute.PostMediaPicker.route,
            arguments = listOf(
                navArgument("mediaType") {
                    type = NavType.StringType
                }
            )
        ) {
            postMediaPickerScreen(
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }

        tribunMeComposableRoute(
            route = TribunMeRoute.PostLocationSelector.route
        ) {
            postLocationSelectorScreen(
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }

        tribunMeComposableRoute(
            route = TribunMeRoute.PostTagSelector.route
        ) {
            postTagSelectorScreen(
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }

        // Profile and FollowerFollowing receive no back callback, unlike the other inner
        // destinations.
        tribunMeComposableRoute(
            route = TribunMeRoute.Profile.route
        ) {
            profileScreen()
        }

        tribunMeComposableRoute(
            route = TribunMeRoute.FollowerFollowing.route
        ) {
            followerFollowingScreen()
        }

        // This destination is reached from the recommendation screen's see-more action above.
        tribunMeComposableRoute(
            route = TribunMeRoute.SeeMoreSuggestedAccounts.route
        ) {
            seeMoreSuggestedAccountsScreen(
                navigateBack = {
                    localNavController.navigateUp()
                }
            )
        }
    }
}
