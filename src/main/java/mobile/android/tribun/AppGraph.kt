package mobile.android.tribun

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import mobile.android.tribun.features.auth.presentation.LoginScreen
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute
import mobile.android.tribun.features.news.presentation.ArticleDetailScreen
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.features.recommendation.presentation.InterestScreen
import mobile.android.tribun.features.recommendation.presentation.InterestsSavedScreen
import mobile.android.tribun.features.recommendation.presentation.RecommendationScreen
import mobile.android.tribun.features.recommendation.presentation.navigation.RecommendationRoute
import mobile.android.tribun.shared.analytics.InterestMode
import kotlinx.serialization.json.Json
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.ui.playlist.detail.PlaylistDetailScreen
import mobile.android.tribun.ui.playlist.list.PlayListScreen
import mobile.android.tribun.features.bookmark.presentation.screen.BookmarkScreen
import mobile.android.tribun.ui.screens.comment.CommentScreen
import mobile.android.tribun.ui.screens.contant_not_found.ContentNotFound
import mobile.android.tribun.ui.screens.detail.DetailNewsScreen
import mobile.android.tribun.ui.screens.detail_video.DetailVideoScreen
import mobile.android.tribun.ui.screens.forgotpass.ForgotPassScreen
import mobile.android.tribun.ui.screens.news.NewsScreen
import mobile.android.tribun.ui.screens.preview_image.PreviewImage
import mobile.android.tribun.ui.screens.search.SearchResultScreen
import mobile.android.tribun.ui.screens.search.SearchScreen
import mobile.android.tribun.ui.screens.subscription.SubscriptionHistoryScreen
import mobile.android.tribun.ui.screens.subscription.SubscriptionScreen
import mobile.android.tribun.ui.screens.video.VideoScreen
import mobile.android.tribun.ui.screens.webview.WebViewScreen
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.facebook.CallbackManager
import com.google.gson.Gson
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.features.event.presentation.navigation.eventNavGraph
import mobile.android.tribun.features.loyalty.presentation.navigation.loyaltyNavGraph
import mobile.android.tribun.features.notification.presentation.navigation.notificationNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.aboutNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.deleteAccountNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.privacyNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.profileNavGraph
import mobile.android.tribun.features.services.presentation.navigation.servicesNavGraph
import mobile.android.tribun.model.VideoDetail
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.navigation.tribunMeNavGraph
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState
import mobile.android.tribun.ui.screens.home.HomeScreen
import mobile.android.tribun.ui.screens.search.SearchViewModel
import mobile.android.tribun.viewmodels.AppViewModel
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 * The routes of the app's NavHost: the home screen at START and every feature's graph. The
 * arguments are the shell's shared state (sheets, current news and video item, search, toaster)
 * for the screens registered here.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun NavGraphBuilder.appGraph(
    appState: DorvanoAppState,
    model: AppViewModel,
    callbackManager: CallbackManager,
    gso: GoogleSignInClient,
    callbackBottomSheetSubscription: (Boolean) -> Unit,
    callbackBottomSheetHoldPayment: (Boolean) -> Unit,
    callbackBottomSheetRevoke: (Boolean) -> Unit,
    callbackBottomSheetBanned: (Boolean, Boolean) -> Unit,
    currentNewsItem: MutableState<DetailNews?>,
    bottomSheetState: ModalBottomSheetState,
    navState: State<NavBackStackEntry?>,
    currentVideoItem: MutableState<VideoDetail?>,
    searchViewModel: SearchViewModel,
    toasterState: TribunMeToasterState,
) {
    composable(Destination.START) {
        HomeScreen(
            appState = appState,
            callbackBottomSheetSubscription = callbackBottomSheetSubscription,
            callbackBottomSheetHoldPayment = callbackBottomSheetHoldPayment,
            callbackBottomSheetRevoke = callbackBottomSheetRevoke,
            callbackBottomSheetBanned = callbackBottomSheetBanned,
        )
    }
    composable("NEWS?section={section}", arguments = listOf(optional("section"))) {
        NewsScreen(sectionTo = it.arguments?.getString("section"), appState = appState)
    }
    composable("VIDEO?section={section}", arguments = listOf(optional("section"))) {
        VideoScreen(sectionTo = it.arguments?.getString("section"), appState = appState)
    }
    composable("ROOT_VIDEO?section={section}", arguments = listOf(optional("section"))) {
        VideoScreen(sectionTo = it.arguments?.getString("section"), appState = appState)
    }
    composable(
        "DETAIL_NEWS?id={id}&section={section}&url={url}&source={source}",
        arguments = listOf(optional("id"), optional("section"), optional("url"), optional("source")),
    ) {
        val args = it.arguments
        DetailNewsScreen(
            appState = appState,
            id = args?.getString("id")?.toIntOrNull() ?: 0,
            section = args?.getString("section").orEmpty(),
            source = args?.getString("source"),
            url = args?.getString("url").orEmpty(),
            currentItem = { item -> currentNewsItem.value = item },
            bottomSheetState = bottomSheetState,
        )
    }
    composable(
        NewsRoute.ArticleDetail.route,
        arguments = listOf(optional("id"), optional("section"), optional("url"), optional("source")),
    ) {
        val args = it.arguments
        ArticleDetailScreen(
            appState = appState,
            id = args?.getString("id")?.toIntOrNull(),
            section = args?.getString("section"),
            source = args?.getString("source"),
            url = args?.getString("url"),
        )
    }
    composable(
        "DETAIL_VIDEO?id={id}&idYoutube={idYoutube}&isLive={isLive}&url={url}",
        arguments = listOf(optional("id"), optional("idYoutube"), optional("isLive"), optional("url")),
    ) {
        val args = it.arguments
        DetailVideoScreen(
            guid = args?.getString("id"),
            isLive = args?.getString("isLive")?.toBoolean() ?: false,
            idYoutube = args?.getString("idYoutube"),
            url = args?.getString("url").orEmpty(),
            appState = appState,
            currentItem = { item -> currentVideoItem.value = item },
        )
    }
    composable("COMMENT?id={id}&section={section}&url={url}", arguments = listOf(optional("id"), optional("section"), optional("url"))) {
        val args = it.arguments
        val section = args?.getString("section")?.takeUnless { value -> value == "null" }.orEmpty()
        CommentScreen(
            appState = appState,
            id = args?.getString("id")?.toIntOrNull() ?: 0,
            section = section,
            url = if (section.isBlank()) args?.getString("url")?.takeUnless { value -> value == "null" }.orEmpty() else "",
        )
    }
    composable("WEBVIEW/{site}/{siteType}?source={source}", arguments = listOf(optional("source"))) {
        WebViewScreen(
            appState = appState,
            site = it.arguments?.getString("site").orEmpty(),
            siteType = it.arguments?.getString("siteType").orEmpty(),
        )
    }
    composable("PREVIEW_IMAGE/{url}") {
        PreviewImage(imageUrl = it.arguments?.getString("url").orEmpty(), appState = appState)
    }
    composable("CONTENT_NOT_FOUND") { ContentNotFound(appState) }
    composable(
        "SEARCH?tag={tag}&title={title}&sectionTo={sectionTo}&tribunMeTab={tribunMeTab}",
        arguments = listOf(optional("tag"), optional("title"), optional("sectionTo"), optional("tribunMeTab")),
    ) {
        val args = it.arguments
        SearchScreen(
            modifier = Modifier,
            onBackPressed = { appState.upPress() },
            viewModel = searchViewModel,
            appState = appState,
            tagAlias = args?.getString("tag"),
            tagTitle = args?.getString("title"),
            sectionTo = args?.getString("sectionTo") ?: "0",
            tribunMeTab = args?.getString("tribunMeTab") ?: "false",
        )
    }
    composable(
        "SEARCH_RESULT?query={query}&tag={tag}&title={title}&sectionTo={sectionTo}",
        arguments = listOf(optional("query"), optional("tag"), optional("title"), optional("sectionTo")),
    ) { backStackEntry ->
        val args = backStackEntry.arguments
        val postResult: ResultType by backStackEntry.savedStateHandle
            .getStateFlow("post_result", ResultType.IDLE)
            .collectAsStateWithLifecycle()
        SearchResultScreen(
            modifier = Modifier,
            viewModel = searchViewModel,
            appState = appState,
            toasterState = toasterState,
            postResult = postResult,
            query = args?.getString("query"),
            tagAlias = args?.getString("tag"),
            tagTitle = args?.getString("title"),
            sectionTo = args?.getString("sectionTo") ?: "0",
        )
    }
    // The bookmark route's screen is the feature's: its view model (sectionTo, login check) is the one the DI graph holds.
    composable(BookmarkRoute.Bookmark.routeWithArgs, arguments = listOf(optional(BookmarkRoute.Bookmark.ARG_SECTION_TO))) {
        BookmarkScreen(appState = appState, bottomSheetState = bottomSheetState)
    }
    composable(
        "${Destination.PLAYLIST}?title={title}&playlistXid={playlistXid}",
        arguments = listOf(optional("title"), optional("playlistXid")),
    ) {
        PlayListScreen(
            title = it.arguments?.getString("title").orEmpty(),
            playlistSectionXid = it.arguments?.getString("playlistXid").orEmpty(),
            navigateBack = { appState.upPress() },
            navigateToPlaylistDetail = { xid -> appState.navigate("PlaylistDetail?xid=$xid") },
        )
    }
    composable("PlaylistDetail?xid={xid}", arguments = listOf(optional("xid"))) {
        val xid = it.arguments?.getString("xid").orEmpty()
        val context = appState.navController.context
        PlaylistDetailScreen(
            xid = xid,
            onBackClick = { appState.upPress() },
            onCoverClick = { url -> appState.navigateWithStack("PREVIEW_IMAGE/${Uri.encode(url)}") },
            onPlayAllPlaylistVideos = { videoXid, total, title ->
                TribunNucleoDetailActivity.start(context, videoXid, false, false, playlistXid = xid, playlistTitle = title, playlistTotalVideos = total)
            },
            onNavigateToBookmarkList = { data ->
                appState.navController.currentBackStackEntry?.savedStateHandle?.set("bookmarkSectionTo", Gson().toJson(data))
                appState.navigateWithStack(BookmarkRoute.Bookmark.createRoute())
            },
            onNavigateToPlayer = { videoXid, _, videos, title ->
                TribunNucleoDetailActivity.start(context, videoXid, false, false, playlistXid = xid, playlistTitle = title, playlistVideos = VideoItem.toJson(videos))
            },
            navigateToHome = { appState.clearAndNavigate(Destination.START) },
            navigateToLogin = { appState.navigate(AuthRoute.Login.build()) },
        )
    }
    composable(AuthRoute.Login.route, arguments = listOf(optional("source"))) {
        LoginScreen(
            modifier = Modifier,
            source = it.arguments?.getString("source"),
            callbackManager = callbackManager,
            appState = appState,
        )
    }
    composable("FORGET_PASSWORD") { ForgotPassScreen() }
    composable("REGISTER") { ForgotPassScreen(url = "https://account.portal.example/register") }
    composable(RecommendationRoute.Interest.route, arguments = listOf(optional("mode"))) {
        val mode = InterestMode.entries.firstOrNull { m -> m.name.equals(it.arguments?.getString("mode"), true) }
            ?: InterestMode.CREATE
        InterestScreen(
            appState = appState,
            onSaved = { selected -> appState.navigate(RecommendationRoute.SavedInterest.build(mode, selected)) },
            onExitWithoutSave = { appState.upPress() },
            interestMode = mode,
        )
    }
    composable(RecommendationRoute.SavedInterest.route, arguments = listOf(optional("mode"), optional("selected"))) {
        val mode = InterestMode.entries.firstOrNull { m -> m.name.equals(it.arguments?.getString("mode"), true) }
            ?: InterestMode.CREATE
        val selected = it.arguments?.getString("selected")?.takeIf { json -> json.isNotBlank() }
            ?.let { json -> Json.decodeFromString<List<String>>(json) }.orEmpty()
        InterestsSavedScreen(
            onReadNow = { appState.navigateAndPopUp(RecommendationRoute.RecommendationFeed.route, RecommendationRoute.Interest.route) },
            interestMode = mode,
            selectedAlias = selected,
        )
    }
    composable(RecommendationRoute.RecommendationFeed.route) {
        RecommendationScreen(
            appState = appState,
            onBack = { appState.upPress() },
            onMore = { appState.navigate(RecommendationRoute.Interest.build(InterestMode.UPDATE)) },
            onClick = { article -> appState.navigateWithStack(NewsRoute.Builder.buildById(id = article.id, section = article.site)) },
        )
    }
    composable("Subscription") {
        SubscriptionScreen(
            navigateBack = { appState.upPress() },
            onTermsClick = { url -> appState.navigate("WEBVIEW/${Uri.encode(url)}/tribunnews") },
            navigateSuccessPurchase = { appState.upPress() },
        )
    }
    composable("SubscriptionHistory") {
        SubscriptionHistoryScreen(
            navigateBack = { appState.upPress() },
            navigateToHistoryDetail = { },
            navigateToAddSubscription = { appState.navigate("Subscription") },
        )
    }
    servicesNavGraph(appState)
    notificationNavGraph(appState)
    profileNavGraph(appState, Modifier, gso)
    privacyNavGraph(Modifier)
    aboutNavGraph(Modifier)
    deleteAccountNavGraph(Modifier, model)
    eventNavGraph(appState)
    loyaltyNavGraph(appState)
    tribunMeNavGraph(appState)
}

/** An optional query argument: absent from the route string, it reads as null. */
private fun optional(name: String) = navArgument(name) {
    type = NavType.StringType
    nullable = true
    defaultValue = null
}
