/*
 * Registers the Tribun Me destinations on a navigation graph and wires each screen's callbacks to
 * route strings on the app's shared NavController. The feed home, detail and profile screens open
 * the post composer. The composer returns its outcome by writing "post_result" and "from_edit"
 * into the savedStateHandle of the entry below it before popping, and those screens read the keys
 * back as lifecycle-aware state flows. The media, location and tag sub-screens of the composer
 * receive the entry beneath them rather than their own. Media lists for the preview screen travel
 * in the route as URL-encoded Gson JSON and are parsed back, falling back to an empty list.
 */
package mobile.android.tribun.navigation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.TribunMeMainScreen
import mobile.android.tribun.tribun_me.components.TribunMePreviewMediaComponent
import mobile.android.tribun.tribun_me.data.response.feeds.FeedsComponentAttachmentsResponse
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.screen.detail.FeedsDetailScreen
import mobile.android.tribun.tribun_me.screen.post.PostLocationScreen
import mobile.android.tribun.tribun_me.screen.post.PostMediaPickerScreen
import mobile.android.tribun.tribun_me.screen.post.PostScreen
import mobile.android.tribun.tribun_me.screen.post.PostTagSelectorScreen
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.profile.FollowersFollowingScreen
import mobile.android.tribun.tribun_me.screen.profile.TribunMeProfileScreen
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.user.LikeRepostCommentScreen
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

/**
 * Every destination navigates through appState.navController, so that controller must also host
 * the SEARCH, SEARCH_RESULT and AuthRoute.Login destinations these routes point to.
 */
fun NavGraphBuilder.tribunMeNavGraph(
    appState: DorvanoAppState
) {
    // Feeds homepage
    composable(
        route = "TRIBUN_ME",
        exitTransition = { ExitTransition.None },
        popExitTransition = { ExitTransition.None }
    ) { backStackEntry ->
        val postResult by backStackEntry.savedStateHandle
            .getStateFlow("post_result", ResultType.IDLE)
            .collectAsStateWithLifecycle()

        // Defaults to false, so the home screen sees a non-edit result unless the composer set
        // this flag on this entry before popping back.
        val fromEdit by backStackEntry.savedStateHandle
            .getStateFlow("from_edit", false)
            .collectAsStateWithLifecycle()

        // Read here with a default of false, but no destination in this graph writes
        // "show_failed_post", so it only changes if other code sets it on this entry.
        val showFailedPost by backStackEntry.savedStateHandle
            .getStateFlow("show_failed_post", false)
            .collectAsStateWithLifecycle()

        // Keyed on Unit, the effect starts once when this entry enters composition and is
        // cancelled when it leaves, so the observation is tied to the entry's time on screen.
        LaunchedEffect(Unit) {
            observePostResult(backStackEntry)
        }

        // Hashtags, avatar URLs and user names go through Uri.encode so characters such as & or ?
        // cannot split the query string. Xids and the post key are inserted as they are, and the
        // post route URL-decodes post_key itself. Login is built with "TRIBUN_ME" as its return
        // route.
        TribunMeMainScreen(
            postResult = postResult,
            isFromEditPost = fromEdit,
            isShowFailedPost = showFailedPost,
            goToLogin = {
                appState.navController.navigate(AuthRoute.Login.build("TRIBUN_ME"))
            },
            goToSearch = {
                appState.navController.navigate("SEARCH?tag=none&title=none&sectionTo=$TRIBUN_ME_SEARCH_SECTION")
            },
            goToSearchByHastag = { hashtag ->
                appState.navController.navigate(
                    "SEARCH_RESULT?query=${Uri.encode(hashtag)}&tag=none&title=none&sectionTo=$TRIBUN_ME_SEARCH_SECTION"
                )
            },
            goToPost = { postKey, avatarUrl, userName ->
                appState.navController.navigate(
                    "TRIBUN_ME_POST?post_key=$postKey&avatarUrl=${Uri.encode(avatarUrl)}&userName=${Uri.encode(userName)}"
                )
            },
            goToFeedsDetail = { xid ->
                appState.navController.navigate("TRIBUN_ME_DETAIL?xid=$xid")
            },
            goToProfileTribunMe = { userXid ->
                appState.navController.navigate("TRIBUN_ME_PROFILE?id=$userXid")
            },
            goToLikeRepostComment = { postXid, type ->
                appState.navController.navigate(TribunMeRoute.LikeRepostComment.createRoute(postXid, type))
            },
            onPreviewImage = { index, media ->
                appState.navController.navigate(previewRoute(media, index))
            },
        )
    }

    // Feeds detail route
    composable(
        route = "TRIBUN_ME_DETAIL?xid={xid}",
        arguments = listOf(
            navArgument("xid") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val xid = backStackEntry.arguments?.getString("xid") ?: ""

        // for loading progress and failed
        val postResult: ResultType by backStackEntry.savedStateHandle
            .getStateFlow("post_result", ResultType.IDLE)
            .collectAsStateWithLifecycle()

        // Uses the same once-per-entry pattern as the home screen. Only "post_result" is read on
        // this entry, so a "from_edit" flag written by the composer has no effect here.
        LaunchedEffect(Unit) {
            observeDetailResult(backStackEntry)
        }

        // goToHome pops back to the existing TRIBUN_ME entry without removing it (inclusive is
        // false) rather than pushing a new home screen. The login route carries this detail route,
        // with its xid, as the return target.
        FeedsDetailScreen(
            postResult = postResult,
            xid = xid,
            goToPost = { postKey, avatarUrl, userName ->
                appState.navController.navigate(
                    "TRIBUN_ME_POST?post_key=$postKey&avatarUrl=${Uri.encode(avatarUrl)}&userName=${Uri.encode(userName)}"
                )
            },
            goToProfile = { userXid ->
                appState.navController.navigate("TRIBUN_ME_PROFILE?id=$userXid")
            },
            onPreviewImage = { index, media ->
                appState.navController.navigate(previewRoute(media, index))
            },
            onNavigateLikePostComment = { postXid, type ->
                appState.navController.navigate(TribunMeRoute.LikeRepostComment.createRoute(postXid, type))
            },
            goToSearchByHasTag = { hashtag ->
                appState.navController.navigate(
                    "SEARCH_RESULT?query=${Uri.encode(hashtag)}&tag=none&title=none&sectionTo=$TRIBUN_ME_SEARCH_SECTION"
                )
            },
            onBackClick = { appState.navController.popBackStack() },
            goToLogin = {
                appState.navController.navigate(AuthRoute.Login.build("TRIBUN_ME_DETAIL?xid=$xid"))
            },
            goToHome = {
                appState.navController.popBackStack("TRIBUN_ME", false)
            },
        )
    }

    // Feeds preview route
    composable(
        route = "TRIBUN_ME_PREVIEW?media={media}&sectionTo={sectionTo}",
        arguments = listOf(
            navArgument("sectionTo") {
                // Example: previewRoute(media, 2) yields sectionTo=2, the index of the item shown
                // first. A missing value falls back to "0", the first item.
                type = NavType.StringType
                defaultValue = "0"
            },
            navArgument("media") {
                type = NavType.StringType
                // The "[]" default keeps the parse below valid when no media is given, and it
                // yields an empty list.
                defaultValue = "[]"
            },
        ),
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() },
    ) { backStackEntry ->
        val sectionTo =
            backStackEntry.arguments?.getString("sectionTo") ?: "0"

        val media =
            backStackEntry.arguments?.getString("media") ?: "[]"
        // The TypeToken keeps the generic element type that erasure would otherwise lose. Any
        // parse exception or null result becomes an empty list, so malformed input shows an empty
        // preview. The JSON was written from Media objects, so Gson fills only the fields whose
        // names match in FeedsComponentAttachmentsResponse.
        val parsedMedia: List<FeedsComponentAttachmentsResponse> = try {
            Gson().fromJson(media, object : TypeToken<List<FeedsComponentAttachmentsResponse>>() {}.type) ?: emptyList()
        } catch (e: Exception) { emptyList() }
        // mediaUrlExtractor turns each item into its url, and a null url becomes an empty string.
        TribunMePreviewMediaComponent(
            onImageClick = { page -> },
            sectionTo = sectionTo,
            items = parsedMedia,
            mediaUrlExtractor = { it.url.orEmpty() },
            onBackClick = {
                appState.navController.popBackStack()
            }
        )
    }

    // Feeds post route
    composable(
        route = "TRIBUN_ME_POST?post_key={post_key}&avatarUrl={avatarUrl}&userName={userName}",
        arguments = listOf(
            navArgument("post_key") { type = NavType.StringType },
            navArgument("userName") {
                // userName and avatarUrl have empty-string defaults, so a route carrying only
                // post_key still matches.
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("avatarUrl") {
                // The empty default reaches PostScreen unchanged; there is no separate null case
                // for the avatar.
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) { backStackEntry ->
        val parentBackStackEntry = remember(backStackEntry) {
            // The pattern passed is this destination's own route, so the lookup returns the
            // current entry. remember, keyed on backStackEntry, stops the lookup from repeating on
            // every recomposition. getBackStackEntry throws if no matching entry is on the stack.
            appState.navController.getBackStackEntry(
                "TRIBUN_ME_POST?post_key={post_key}&avatarUrl={avatarUrl}&userName={userName}"
            )
        }
        val postKey = parentBackStackEntry.arguments?.getString("post_key")
        val avatarUrl = parentBackStackEntry.arguments?.getString("avatarUrl") ?: ""
        val userName = parentBackStackEntry.arguments?.getString("userName") ?: ""

        // Only a non-empty post_key is decoded. The value is URL-decoded first and then parsed as
        // a Post with kotlinx.serialization. A null or empty key gives a null post.
        val post: Post? = if (!postKey.isNullOrEmpty()) {
            // This runs again on every recomposition because it is not remembered. It needs Post
            // to be serializable, and it throws if the decoded text is not JSON matching Post.
            Json.decodeFromString<Post>(
                URLDecoder.decode(postKey, "UTF-8")
            )

        } else null

        // The composer receives its own entry, and its sub-screens receive that same entry through
        // previousBackStackEntry. onPostClick writes the result and the edit flag before
        // popBackStack, because after the pop previousBackStackEntry no longer points to the
        // screen that opened the composer. If nothing is below, the ?. calls skip the writes and
        // only the pop happens.
        PostScreen(
            post = post,
            userName = userName,
            avatarUrl = avatarUrl,
            backStackEntry = parentBackStackEntry,
            onBackClick = { appState.navController.popBackStack() },
            onPostClick = { result, fromEdit ->
                appState.navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("post_result", result)
                appState.navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("from_edit", fromEdit)
                appState.navController.popBackStack()
            },
            onNavigateToMediaPicker = { mediaType ->
                appState.navController.navigate(TribunMeRoute.PostMediaPicker.createRoute(mediaType))
            },
            onNavigateToLocationSelector = {
                appState.navController.navigate(TribunMeRoute.PostLocationSelector.route)
            },
            onNavigateToTagsSelector = {
                appState.navController.navigate(TribunMeRoute.PostTagSelector.route)
            }
        )
    }

    // Media picker route
    composable(
        route = TribunMeRoute.PostMediaPicker.route,
        arguments = listOf(
            navArgument("mediaType") { type = NavType.StringType }
        )
    ) { mediaBackStackEntry ->
        val mediaType = mediaBackStackEntry.arguments?.getString("mediaType") ?: MediaType.IMAGE.name
        // previousBackStackEntry is the entry directly below the picker, which is the composer's
        // entry when the picker was opened from the composer. The picker is handed that entry
        // instead of its own.
        val parentBackStackEntry =
            appState.navController.previousBackStackEntry
        // With nothing below, this destination composes no content and shows a blank screen.
        if (parentBackStackEntry != null) {
            PostMediaPickerScreen(
                backStackEntry = parentBackStackEntry,
                mediaType = MediaType.getType(mediaType),
                onBackClick = { appState.navController.popBackStack() }
            )
        }
    }

    // Location selector route
    composable(
        route = TribunMeRoute.PostLocationSelector.route
    ) {
        // Uses the same pattern as the media picker: the location screen is handed the entry below
        // it, normally the composer's.
        val parentBackStackEntry =
            appState.navController.previousBackStackEntry
        // A null entry means nothing is composed here.
        if (parentBackStackEntry != null) {
            PostLocationScreen(
                backStackEntry = parentBackStackEntry,
                onBackAction = { appState.navController.popBackStack() }
            )
        }
    }

    // Tag selector route
    composable(
        route = TribunMeRoute.PostTagSelector.route
    ) {
        // Also hands the entry below, so the tag selector and the other composer sub-screens are
        // given the same composer entry.
        val parentBackStackEntry =
            appState.navController.previousBackStackEntry
        // As in the other sub-screens, a null entry leaves this destination empty.
        if (parentBackStackEntry != null) {
            PostTagSelectorScreen(
                backStackEntry = parentBackStackEntry,
                onCancelClick = { appState.navController.popBackStack() }
            )
        }
    }

    // Profile screen
    composable(
        route = "TRIBUN_ME_PROFILE?id={xid}",
        arguments = listOf(
            navArgument("xid") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val xid = backStackEntry.arguments?.getString("xid") ?: ""

        // for loading progress and failed
        val postResult: ResultType by backStackEntry.savedStateHandle
            .getStateFlow("post_result", ResultType.IDLE)
            .collectAsStateWithLifecycle()

        // Uses the same once-per-entry observation as the home and detail screens, scoped to this
        // profile's entry.
        LaunchedEffect(Unit) {
            observeProfileResult(backStackEntry)
        }

        // onNextProfileClick pushes a new profile entry on top, so stacked profiles each keep
        // their own xid and their own "post_result". Login returns to this profile's id.
        TribunMeProfileScreen(
            xid = xid,
            postResult = postResult,
            onMediaClick = { index, media ->
                appState.navController.navigate(previewRoute(media, index))
            },
            onBackClick = {
                appState.navController.popBackStack()
            },
            onNextProfileClick = { userXid ->
                appState.navController.navigate("TRIBUN_ME_PROFILE?id=$userXid")
            },
            goToFollowingFollowers = { userXid, userFullName, isVerified, followerType ->
                appState.navController.navigate(
                    TribunMeRoute.FollowerFollowing.createRoute(
                        userXid,
                        userFullName,
                        isVerified,
                        followerType
                    )
                )
            },
            gotoPost = { postKey, avatarUrl, userName ->
                appState.navController.navigate(
                    "TRIBUN_ME_POST?post_key=$postKey&avatarUrl=${Uri.encode(avatarUrl)}&userName=${Uri.encode(userName)}"
                )
            },
            goToSearchByHasTag = { hashtag ->
                appState.navController.navigate(
                    "SEARCH_RESULT?query=${Uri.encode(hashtag)}&tag=none&title=none&sectionTo=$TRIBUN_ME_SEARCH_SECTION"
                )
            },
            goToFeedsDetail = { xid ->
                appState.navController.navigate("TRIBUN_ME_DETAIL?xid=$xid")
            },
            goToLikeRepostComment = { postXid, type ->
                appState.navController.navigate(TribunMeRoute.LikeRepostComment.createRoute(postXid, type))
            },
            onNavigateToLogin = {
                appState.navController.navigate(AuthRoute.Login.build("TRIBUN_ME_PROFILE?id=$xid"))
            },
        )
    }

    //Like,Repost,Comment screen
    composable(
        route = TribunMeRoute.LikeRepostComment.route,
        arguments = listOf(
            navArgument("postXid") {
                // postXid has no default, so the route built by createRoute must supply it.
                type = NavType.StringType
            },
            navArgument("defaultTab") {
                type = NavType.StringType
                // A missing defaultTab falls back to LIKE's name before it is converted below.
                defaultValue = TabOption.LIKE.name
            }
        )
    ) { defaultTabBackStackEntry ->
        val defaultTab = defaultTabBackStackEntry.arguments?.getString("defaultTab") ?: TabOption.LIKE.name
        // remember with no keys converts the tab once while this entry stays composed, so
        // recompositions keep the first result.
        val defaultTabType: TabOption = remember { TabOption.getType(defaultTab) }

        // The screen receives its own entry, where postXid sits among the arguments.
        LikeRepostCommentScreen(
            navBackStackEntry = defaultTabBackStackEntry,
            option = defaultTabType,
            onBackClick = { appState.navController.popBackStack() },
            onNavigateToProfile = { userXid ->
                appState.navController.navigate("TRIBUN_ME_PROFILE?id=$userXid")
            }
        )
    }

    //following and followers
    composable(
        route = TribunMeRoute.FollowerFollowing.route,
        arguments = listOf(
            navArgument("userProfileXid") {
                // userProfileXid has no default, so every route built by createRoute must carry
                // it.
                type = NavType.StringType
            },
            navArgument("userFullName") {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("isVerified") {
                // isVerified has a default so the route matches without it, but this destination
                // never reads it.
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("selectedTab") {
                type = NavType.StringType
                // When selectedTab is absent, the empty string is what reaches getType below.
                defaultValue = ""
            }
        )
    ) { followerFollowingBackStackEntry ->
        val userFullName = remember { followerFollowingBackStackEntry.arguments?.getString("userFullName") ?: "" }
        // As with the like/repost/comment tab, remember with no keys keeps the first converted tab
        // for as long as this entry stays composed.
        val followersTabType: FollowersFollowingTabOption = remember {
            FollowersFollowingTabOption.getType(
                followerFollowingBackStackEntry.arguments?.getString("selectedTab") ?: ""
            )
        }

        // Unlike the profile and detail screens, login from this list returns to TRIBUN_ME rather
        // than back to this list.
        FollowersFollowingScreen(
            navBackStackEntry = followerFollowingBackStackEntry,
            profileName = userFullName,
            defaultSelectedTab = followersTabType,
            onBackClick = { appState.navController.popBackStack() },
            onNavigateToOtherProfile = { userXid ->
                appState.navController.navigate("TRIBUN_ME_PROFILE?id=$userXid")
            },
            onNavigateToLoginScreen = {
                appState.navController.navigate(AuthRoute.Login.build("TRIBUN_ME"))
            }
        )
    }


}

/** Page of the search results that lists Tribun Me posts. */
private const val TRIBUN_ME_SEARCH_SECTION = 3

/** The preview route carries the media list as a JSON array and the page to open first. */
private fun previewRoute(media: List<Media>, index: Int): String =
    "TRIBUN_ME_PREVIEW?media=${Uri.encode(Gson().toJson(media))}&sectionTo=$index"
