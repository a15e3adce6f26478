/*
 * Builds the home feed screen. It collects home, user and subscription state from the view models
 * and starts one batch of loads through loadData in three cases: on first entry (once per saved
 * state), on pull-to-refresh and on a connectivity retry. Each loaded item is then drawn by the
 * composable that componentMap holds for its section. The user's subscription status ids choose
 * which bottom sheet callback fires. A notification permission request runs only when the stored
 * preference shows no earlier request.
 */
package mobile.android.tribun.ui.screens.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobile.android.tribun.features.home.presentation.components.HomeShimmer
import mobile.android.tribun.features.home.presentation.constant.HomeSection
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.recommendation.presentation.RecommendationViewModel
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.common.utils.permissionsGranted
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.screens.home.components.TrendingTagList
import mobile.android.tribun.ui.screens.home.data.componentMap
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.LaunchViewModel

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
    appState: DorvanoAppState = rememberAppState(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    launchViewModel: LaunchViewModel = hiltViewModel(),
    recommendationViewModel: RecommendationViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel(),
    callbackBottomSheetSubscription: (Boolean) -> Unit,
    callbackBottomSheetHoldPayment: (Boolean) -> Unit,
    callbackBottomSheetRevoke: (Boolean) -> Unit,
    callbackBottomSheetBanned: (Boolean, Boolean) -> Unit
) {
    val state by viewModel.stateDynamicHome.collectAsState()
    // rememberSaveable keeps this flag across configuration changes, so the initial load below
    // does not run again after a rotation. Plain remember values such as isRefreshing start over
    // instead.
    var isDataLoaded by rememberSaveable { mutableStateOf(false) }
    val listState = rememberLazyListState()
    var isRefreshing by remember { mutableStateOf(false) }
    // Seeded from the stored preference at first composition, and the permission effect below is
    // keyed on it.
    var isNotificationRequest by remember {
        mutableStateOf(launchViewModel.dataPreference.isNotificationRequest)
    }
    val userState by viewModel.userMe.collectAsState()
    val subscriptionEnabled by viewModel.subscriptionEnabled.collectAsStateWithLifecycle()

    val isBanned = userState.userMe?.isBanned == true
    val statusId = userState.userMe?.subscription?.status?.id
    val planStatusId = userState.userMe?.subscription?.planInformation?.status?.id

    // Keyed on the two status ids, not on isBanned, and the first matching branch wins. Status 5
    // with plan status 2 opens the subscription sheet rather than hold payment because that branch
    // comes earlier, while status 5 with plan status 1 falls through to hold payment. With no
    // user, both ids are null and only the banned branch can match.
    LaunchedEffect(statusId, planStatusId) {
        when {
            isBanned -> {
                // A null status id is not in the set, so a banned user without a subscription gets
                // cancelAccess false.
                val cancelAccess = statusId in setOf(1, 5, 6, 7, 8)
                callbackBottomSheetBanned(
                    true,
                    cancelAccess
                )
            }

            (statusId == 1 || statusId == 5) && planStatusId == 2 -> {
                callbackBottomSheetSubscription(true)
            }

            statusId == 5 || statusId == 8 -> {
                callbackBottomSheetHoldPayment(true)
            }

            statusId == 3 -> {
                callbackBottomSheetRevoke(true)
            }
        }
    }

    // isRefreshing is set and cleared within the same callback around loadData. The indicator
    // therefore reflects only how long loadData itself takes to return.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            loadData(viewModel, recommendationViewModel, loyaltyViewModel)
            isRefreshing = false
        }
    )

    val context = LocalContext.current
    // notificationRequest is recorded whatever the user answers. On API 33 and above, the
    // POST_NOTIFICATIONS result is stored in fcmEnabled and passed to analytics; if that key is
    // absent from the result map, nothing is stored.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        launchViewModel.notificationRequest()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions[Manifest.permission.POST_NOTIFICATIONS]?.let {
                viewModel.dataPreference.fcmEnabled = it
                trackEnableNotification(analyticsViewModel, it)
            }
        }
    }

    LaunchedEffect(isNotificationRequest) {
        // The launcher fires only when permissionsGranted returns a non-empty list and the
        // preference shows no earlier request.
        val permissionRequest: List<String> = permissionsGranted(context = context)
        if (permissionRequest.isNotEmpty() && !isNotificationRequest) {
            permissionLauncher.launch(permissionRequest.toTypedArray())
        }
    }

    // Keyed on Unit, so this runs each time the screen enters composition. The screen view is
    // tracked every time, but data loads only while the saved flag is false.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("HomeScreen", "HomeScreen")
        if (!isDataLoaded) {
            loadData(viewModel, recommendationViewModel, loyaltyViewModel)
            isDataLoaded = true
        }
    }

    ConnectivityAwareContainer(
        onRetry = {
            loadData(viewModel, recommendationViewModel, loyaltyViewModel)
        }, content = {
            Box(
                modifier = modifier
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // The shimmer shows both while loading and when loading finished with an empty
                // list.
                if (!state.isLoading && state.data.isNotEmpty()) {
                    // MEMOIZE EVENT COUNTERS CALCULATION
                    val eventSections = remember {
                        setOf(
                            HomeSection.SEASONAL_EVENT_1.section,
                            HomeSection.SEASONAL_EVENT_2.section
                        )
                    }

                    // Recomputed whenever state.data changes. Post-increment gives each seasonal
                    // event item a zero-based index among event items only. For example, sections
                    // [A, SEASONAL_EVENT_1, B, SEASONAL_EVENT_2] yield counters [null, 0, null,
                    // 1].
                    val itemsWithCounters = remember(state.data) {
                        var eventCounter = 0
                        state.data.map { item ->
                            val counter = if (item.section in eventSections) {
                                eventCounter++
                            } else null
                            Pair(item, counter)
                        }
                    }

                    LazyColumn(
                        state = listState,
                        modifier = modifier.pullRefresh(pullRefreshState),
                    ) {
                        stickyHeader {
                            TrendingTagList(viewModel = viewModel, appState = appState)
                        }
                        // The key joins id and section, so one id appearing in two sections stays
                        // distinct; LazyColumn requires keys to be unique. Sections with no entry
                        // in componentMap render nothing, and non-event items receive counter 0.
                        items(
                            items = itemsWithCounters,
                            key = { (item) -> "${item.id}_${item.section}" }
                        ) { (item, eventCounter) ->
                            componentMap[item.section]?.let { content ->
                                content(
                                    appState,
                                    item.title,
                                    true,
                                    eventCounter ?: 0,
                                    subscriptionEnabled,
                                )
                            }
                        }
                    }
                } else {
                    HomeShimmer()
                }

                // Placed in the Box rather than the list, so the indicator overlays both the feed
                // and the shimmer.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        })
}

/**
 * The same loader sequence serves the initial load, pull-to-refresh and connectivity retry. It
 * calls each HomeViewModel loader in turn, then the recommendation and loyalty loaders, and
 * returns without reading any result.
 */
private fun loadData(
    viewModel: HomeViewModel,
    recommendationViewModel: RecommendationViewModel,
    loyaltyViewModel: LoyaltyViewModel
) {
    viewModel.fetchRemoteConfig()
    viewModel.userMeValidation()
    viewModel.loadTrendingTag()
    viewModel.loadVideoLiveList()
    viewModel.loadSubscriptionBanner()
    viewModel.loadTopicChoiceList()
    viewModel.loadEventList()
    viewModel.loadTopicList()
    viewModel.loadAdvertisementList()
    viewModel.loadVideoViral()
    viewModel.loadVideoLocalExp()
    viewModel.loadNewsPopularList()
    viewModel.loadNewsLatestList()
    viewModel.loadSeasonalEvent()
    recommendationViewModel.fetchInterestArticles()
    loyaltyViewModel.initLoyaltyUser()
}

/**
 * Only a granted permission is tracked; a denial sends no event.
 */
private fun trackEnableNotification(analyticsViewModel: AnalyticsViewModel, it: Boolean) {
    if (it) analyticsViewModel.trackEvent("enable_notification")
}
