/*
 * Builds the app's root screen: a Scaffold whose top bar is picked by matching the current
 * back-stack route pattern, whose bottom bar appears only on top-level routes, and whose body is a
 * NavHost filled by appGraph. Shared state holders are created once here and handed both to the
 * bars and to appGraph, so the bars and the screens use the same objects. These holders are the
 * current news and video items, the bottom sheet state, the search view model and the toaster
 * state. The navigation, snackbar and resources objects behind all of this come from
 * rememberAppState, which keeps one DorvanoAppState across recompositions.
 */
package mobile.android.tribun

import android.content.Intent
import android.content.res.Resources
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.CoroutineScope
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute
import mobile.android.tribun.features.event.presentation.navigation.EventRoute
import mobile.android.tribun.features.notification.presentation.navigation.NotificationRoute
import mobile.android.tribun.features.notification.presentation.widget.NotificationAppBar
import mobile.android.tribun.features.profile.presentation.navigation.ProfileRoute
import mobile.android.tribun.features.services.presentation.navigation.ServicesRoute
import mobile.android.tribun.model.VideoDetail
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.shared.common.utils.SnackbarManager
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.tribun_me.components.toast.TribunMeToaster
import mobile.android.tribun.tribun_me.components.toast.rememberToasterState
import mobile.android.tribun.ui.general.BasicAppBar
import mobile.android.tribun.ui.general.seach.SearchAppBar
import mobile.android.tribun.ui.screens.search.SearchViewModel
import mobile.android.tribun.ui.widgets.AppBarGeneral
import mobile.android.tribun.ui.widgets.AppBarVideoDetail
import mobile.android.tribun.ui.widgets.NewsAppBar
import mobile.android.tribun.ui.widgets.DorvaNoAppBar
import mobile.android.tribun.ui.widgets.DorvaNoBottomBar
import mobile.android.tribun.viewmodels.AppViewModel

/**
 * The four bottom-sheet callbacks are not called here; they are only forwarded to appGraph, with
 * the banned callback wrapped in a lambda that passes both booleans through unchanged.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun DorvaNoApp(
  appState: DorvanoAppState,
  gso: GoogleSignInClient,
  callbackManager: CallbackManager,
  model: AppViewModel = hiltViewModel(),
  intent: Intent? = null,
  callbackBottomSheetSubscription: (Boolean) -> Unit,
  callbackBottomSheetHoldPayment: (Boolean) -> Unit,
  callbackBottomSheetRevoke: (Boolean) -> Unit,
  callbackBottomSheetBanned: (Boolean, Boolean) -> Unit,
) {
  val context = LocalContext.current
  // Observing the back stack as State makes this composable recompose on every navigation, so the
  // top and bottom bars follow the route; the same State object is also passed to appGraph as
  // navState.
  val currentBackStack = appState.navController.currentBackStackEntryAsState()
  val backStackEntry by currentBackStack
  // The route is the destination's pattern, such as "NEWS?section={section}", not the filled-in
  // values, so the when branches below compare against patterns. "START" is the fallback while no
  // entry exists yet, which matches the NavHost start destination and shows the start bar on the
  // first frame.
  val currentRoute = (backStackEntry?.destination?.route ?: "START")
  // Obtained at this level so SearchAppBar and the search screens inside appGraph receive one
  // shared instance.
  val searchViewModel: SearchViewModel = hiltViewModel()
  // These holders start as null and are handed to appGraph; the detail top bars below only read
  // them, so a detail bar gets null until something sets the item.
  val currentNewsItem = remember { mutableStateOf<DetailNews?>(null) }
  val currentVideoItem = remember { mutableStateOf<VideoDetail?>(null) }
  // Starts hidden; AppBarGeneral and appGraph receive the same state object, so either side can
  // show or observe the sheet.
  val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

  // Reads an optional route from the launching intent; a null intent or a missing extra gives
  // null, and nothing is navigated.
  val extraRoute = intent?.getStringExtra("extra_route")
  // Keyed on the extra value, so recompositions with the same value do not navigate again; only a
  // new, non-blank value triggers one more navigate call.
  LaunchedEffect(extraRoute) {
    extraRoute?.takeIf { it.isNotBlank() }?.let { route ->
      appState.navigate(route)
    }
  }
  // The same toaster state drives the overlay at the end of the Box and is passed into appGraph,
  // so screens can post toasts that are drawn above the Scaffold.
  val toasterState = rememberToasterState()

  // The Box lets TribunMeToaster be drawn after the Scaffold, on top of it.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
    Scaffold(
      topBar = {
        when (currentRoute) {
          "START" -> {
            // START and the Services route show the same bar; navigateUp is a no-op here, and
            // bookmark and notification access go through navigateIfAuthenticated while search
            // does not.
            DorvaNoAppBar(
              screenName = "start",
              modifier = Modifier,
              canNavigateBack = appState.navController.previousBackStackEntry != null,
              navigateUp = {},
              onSearchClick = { appState.navigate(Destination.SEARCH) },
              onMenuClick = { appState.navigateIfAuthenticated(Destination.BOOKMARK) },
              onNotificationClick = { appState.navigateIfAuthenticated(Destination.NOTIFICATION) },
            )
          }

          ServicesRoute.Services.route -> {
            DorvaNoAppBar(
              screenName = "start",
              modifier = Modifier,
              canNavigateBack = appState.navController.previousBackStackEntry != null,
              navigateUp = {},
              onSearchClick = { appState.navigate(Destination.SEARCH) },
              onMenuClick = { appState.navigateIfAuthenticated(Destination.BOOKMARK) },
              onNotificationClick = { appState.navigateIfAuthenticated(Destination.NOTIFICATION) },
            )
          }

          "NEWS?section={section}" -> {
            NewsAppBar(
              onSearch = { appState.navigate(Destination.SEARCH) }
            )
          }

          "VIDEO?section={section}" -> {
            NewsAppBar(
              onSearch = { appState.navigate(Destination.SEARCH) }
            )
          }

          // Profile and the other BasicAppBar branches differ only in title, colour and, for
          // bookmarks, sectionTo; each one pops the back stack through appState.upPress.
          ProfileRoute.Profile.route -> BasicAppBar(
            title = "Profile",
            modifier = Modifier,
            navigateUp = { appState.upPress() }
          )

          BookmarkRoute.Bookmark.routeWithArgs -> {
            // The bookmark entry is looked up by its pattern and remembered per backStackEntry, so
            // the view model below is scoped to that destination and is the same instance the
            // bookmark screen gets. This branch only runs while that route is current, so the
            // entry is on the stack.
            val bookmarkBackStackEntry = remember(backStackEntry) {
              appState.navController.getBackStackEntry(BookmarkRoute.Bookmark.routeWithArgs)
            }
            val bookmarkViewModel: BookmarkViewModel =
              hiltViewModel(bookmarkBackStackEntry)

            // Collected with lifecycle awareness; the bar re-renders when the view model changes
            // its section.
            val sectionTo = bookmarkViewModel.sectionTo.collectAsStateWithLifecycle()

            BasicAppBar(
              title = "Tersimpan",
              modifier = Modifier,
              navigateUp = { appState.upPress() },
              sectionTo = sectionTo.value
            )
          }

          EventRoute.Event.route -> {
            BasicAppBar(
              title = "List Event",
              modifier = Modifier,
              navigateUp = { appState.upPress() }
            )
          }

          "COMMENT?id={id}&section={section}&url={url}" -> {
            BasicAppBar(
              title = "",
              modifier = Modifier,
              navigateUp = { appState.upPress() },
              containerColor = Color.White
            )
          }

          "DETAIL_NEWS?id={id}&section={section}&url={url}&source={source}" -> {
            // Reads the news item through the helper; AppBarGeneral also receives the shared
            // bottom sheet state so its actions can work with the same sheet as the detail screen.
            val item = getCurrentNewsItem(currentNewsItem)
            AppBarGeneral(
              appState, Modifier, bottomSheetState,
              { appState.upPress() },
              item
            )
          }

          "DETAIL_VIDEO?id={id}&idYoutube={idYoutube}&isLive={isLive}&url={url}" -> {
            // Same pattern as the news detail branch, reading the shared video item, but without
            // the bottom sheet state.
            val item = getCurrentVideoItem(currentVideoItem)
            AppBarVideoDetail(
              appState, Modifier,
              { appState.upPress() },
              item
            )
          }

          "WEBVIEW/{site}/{siteType}?source={source}" -> {
            BasicAppBar(
              title = "",
              modifier = Modifier,
              navigateUp = { appState.upPress() }
            )
          }

          ProfileRoute.Privacy.route -> {
            // Built inline rather than with BasicAppBar, with white title text and a white back
            // icon that calls upPress.
            CenterAlignedTopAppBar(
              title = {
                Text(
                  text = "Privacy",
                  color = TribunColor.white,
                )
              },
              navigationIcon = {
                IconButton(
                  onClick = { appState.upPress() },
                  colors = IconButtonDefaults.iconButtonColors(
                    contentColor = TribunColor.white,
                  ),
                ) {
                  Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "Back",
                  )
                }
              },
            )
          }

          NotificationRoute.Notification.route -> {
            // Besides going back, this bar's settings action pushes the notification Setting
            // route, which has its own bar further down.
            NotificationAppBar(
              modifier = Modifier,
              title = "Notifikasi",
              navigateUp = { appState.upPress() },
              navigateToSettings = {
                appState.navigate(
                  NotificationRoute.Setting.route
                )
              },
            )
          }

          NotificationRoute.Setting.route -> {
            BasicAppBar(
              title = "Pengaturan Notifikasi",
              modifier = Modifier,
              navigateUp = { appState.upPress() },
              containerColor = TribunColor.white
            )
          }

          ProfileRoute.DeleteAccount.route -> {
            BasicAppBar(
              title = "Hapus Akun",
              modifier = Modifier,
              navigateUp = { appState.upPress() }
            )
          }

          ProfileRoute.About.route -> {
            BasicAppBar(
              title = "Tentang Kami",
              modifier = Modifier,
              navigateUp = { appState.upPress() }
            )
          }

          "SEARCH",
          "SEARCH?tag={tag}&title={title}&sectionTo={sectionTo}",
          "SEARCH?tribunMeTab={tribunMeTab}",
          "SEARCH?tag={tag}&title={title}&sectionTo={sectionTo}&tribunMeTab={tribunMeTab}" -> {
            // All four search patterns share one bar. Arguments are read by name from the entry's
            // bundle, and any name missing from the bundle yields null.
            val tag = backStackEntry?.arguments?.getString("tag")
            val title = backStackEntry?.arguments?.getString("title")
            val query = backStackEntry?.arguments?.getString("query")
            val sectionTo = backStackEntry?.arguments?.getString("sectionTo")

            // inResultPage is false for the search entry routes and true for the result route
            // below; otherwise the two SearchAppBar calls are built the same way.
            SearchAppBar(
              modifier = Modifier,
              navigateUp = { appState.upPress() },
              viewModel = searchViewModel,
              appState = appState,
              query = query,
              tag = tag,
              title = title,
              inResultPage = false,
              sectionTo = sectionTo
            )
          }

          "SEARCH_RESULT?query={query}&tag={tag}&title={title}&sectionTo={sectionTo}" -> {
            // The result route carries query, tag, title and sectionTo as arguments; all four are
            // read the same way as on the search entry routes.
            val tag = backStackEntry?.arguments?.getString("tag")
            val title = backStackEntry?.arguments?.getString("title")
            val query = backStackEntry?.arguments?.getString("query")
            val sectionTo = backStackEntry?.arguments?.getString("sectionTo")

            SearchAppBar(
              modifier = Modifier,
              navigateUp = { appState.upPress() },
              viewModel = searchViewModel,
              appState = appState,
              query = query,
              tag = tag,
              title = title,
              inResultPage = true,
              sectionTo = sectionTo
            )
          }

          else -> {}
        }
      },
      bottomBar = {
        val topLevelRoutes = listOf(
          "START",
          "VIDEO?section={section}",
          "NEWS?section={section}",
          "TRIBUN_ME",
          ServicesRoute.Services.route,
          "Playlist?title={title}&playlistXid={playlistXid}",
        )

        AnimatedContent(
          targetState = currentRoute,
          label = "",
          transitionSpec = {
            fadeIn(animationSpec = tween(300)) togetherWith fadeOut(
              animationSpec = tween(
                300
              )
            )
          },
        ) { route ->
          if (route.split("?")[0] in topLevelRoutes.map { it.split("?")[0] }) {
            // The bar is shown when the route's part before "?" matches a top-level entry's part
            // before "?". For example, "NEWS?section={section}" gives "NEWS" and matches, and
            // "START" matches itself. AnimatedContent fades the bar in and out over 300 ms
            // whenever the route changes, including when it appears or disappears.
            DorvaNoBottomBar(
              selectedRoute = route,
              onClick = { route: String ->

                when (route) {
                  // Each tab navigates with popUpTo set to its own destination, so entries stacked
                  // above that destination are cleared when it is already on the back stack.
                  Destination.START -> {
                    appState.navigate(Destination.START) { popUpTo(Destination.START) }
                  }

                  Destination.VIDEO -> {
                    appState.navigate(Destination.VIDEO) { popUpTo(Destination.VIDEO) }
                  }

                  Destination.NEWS -> {
                    appState.navigate(Destination.NEWS) { popUpTo(Destination.NEWS) }
                  }

                  Destination.TRIBUN_ME -> {
                    // Unlike the other tabs, TRIBUN_ME is gated by navigateIfAuthenticated, with
                    // the same popUpTo rule.
                    appState.navigateIfAuthenticated(Destination.TRIBUN_ME) {
                      popUpTo(Destination.TRIBUN_ME)
                    }
                  }

                  ServicesRoute.Services.route -> {
                    appState.navigate(ServicesRoute.Services.route) { popUpTo(ServicesRoute.Services.route) }
                  }

                  Destination.PLAYLIST -> {
                    // The playlist tab builds a concrete route from a fixed title and
                    // Constants.PORTAL_EPAPER_XID. The same built route is used as the popUpTo
                    // target, so both arguments must stay identical in the two calls.
                    val playlistSectionTo = Constants.PORTAL_EPAPER_XID
                    appState.navigate(
                      Destination.playlistRoute(
                        title = "E - Paper Tribun Kaltim",
                        playlistXid = playlistSectionTo
                      )
                    ) {
                      popUpTo(Destination.playlistRoute(title = "E - Paper Tribun Kaltim", playlistXid = playlistSectionTo))
                    }
                  }
                }
              }
            )
          }
        }
      },
      snackbarHost = {
        SnackbarHost(
          hostState = appState.snackbarHostState,
          modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = TopAppBarDefaults.TopAppBarExpandedHeight)
            .fillMaxWidth()
            .fillMaxHeight()
        ) { snackbarData ->

          TribunSnackbar(text = snackbarData.visuals.message)
        }
      }
    ) { innerPadding ->
      NavHost(
        navController = appState.navController,
        startDestination = "START",
        modifier = Modifier.padding(innerPadding)
      ) {
        // appGraph receives every shared holder created above (the news and video items, the
        // bottom sheet state, the back-stack State, the search view model and the toaster state),
        // which links the screens to the bars.
        appGraph(
          appState,
          model = model,
          callbackManager = callbackManager,
          gso = gso,
          callbackBottomSheetSubscription = callbackBottomSheetSubscription,
          callbackBottomSheetHoldPayment = callbackBottomSheetHoldPayment,
          callbackBottomSheetRevoke = callbackBottomSheetRevoke,
          callbackBottomSheetBanned = { showBanner, isPermanent ->  callbackBottomSheetBanned(showBanner, isPermanent) },
          currentNewsItem = currentNewsItem,
          bottomSheetState = bottomSheetState,
          navState = currentBackStack,
          currentVideoItem = currentVideoItem,
          searchViewModel = searchViewModel,
          toasterState = toasterState
        )
      }
    }

    // Toaster overlay
    TribunMeToaster(
      toasterState = toasterState,
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp)
    )
  }
}

/**
 * Defaults create the snackbar host, scaffold state, nav controller and coroutine scope inside
 * composition, so this must be called from a composable, usually once at the root.
 */
@Composable
fun rememberAppState(
  snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
  scaffoldState: ScaffoldState = rememberScaffoldState(),
  navController: NavHostController = rememberNavController(),
  snackbarManager: SnackbarManager = SnackbarManager,
  resources: Resources = resources(),
  coroutineScope: CoroutineScope = rememberCoroutineScope(),
): DorvanoAppState {
  // A new DorvanoAppState is built only when one of the five keys changes. For example, a
  // configuration change gives new Resources and therefore a new state object, while the same nav
  // controller is passed on.
  return remember(scaffoldState, navController, snackbarManager, resources, coroutineScope) {
    DorvanoAppState(scaffoldState, navController, snackbarHostState, snackbarManager, resources, coroutineScope)
  }
}

@Composable
@ReadOnlyComposable
fun resources(): Resources {
  // Reading the configuration makes callers recompose when it changes.
  LocalConfiguration.current
  // Resources come from the current context; because the configuration was read first, a locale or
  // orientation change recomposes callers and rememberAppState gets a fresh key.
  val context = LocalContext.current
  return context.resources
}

/**
 * Reading .value during composition subscribes the calling top bar to changes, so it recomposes
 * when the video item is set.
 */
private fun getCurrentVideoItem(currentVideoItem: MutableState<VideoDetail?>): VideoDetail? {
  return currentVideoItem.value
}

/**
 * Same as the video helper: it returns the current news item, or null if none has been set.
 */
private fun getCurrentNewsItem(currentNewsItem: MutableState<DetailNews?>): DetailNews? {
  return currentNewsItem.value
}
