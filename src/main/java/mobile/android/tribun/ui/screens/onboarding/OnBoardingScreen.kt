/*
 * Shows a three-page onboarding flow in a pager the user cannot swipe. Pages change only when a
 * target index is written into the view model's positionState, which a LaunchedEffect watches to
 * animate the pager and, while any required permission is missing, to launch the system permission
 * request. The permission result stores the notification grant in dataPreference.fcmEnabled and
 * may report it to analytics. Each page reports a screen view when it becomes current, and the
 * finish button records an event, saves the onboarding flag and calls onFinish(true).
 */
package mobile.android.tribun.ui.screens.onboarding

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import mobile.android.tribun.shared.common.utils.permissionsGranted
import mobile.android.tribun.ui.screens.onboarding.components.FinishButton
import mobile.android.tribun.ui.screens.onboarding.components.Pager
import mobile.android.tribun.ui.screens.onboarding.data.OnBoardingPage
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardingScreen(
    modifier: Modifier,
    viewModel: OnBoardingViewModel = hiltViewModel(),
    onFinish:(Boolean) -> Unit,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Makes the notification result reach analytics at most once while this screen stays in
    // composition, even if the permission request is launched several times.
    var hasRequestedNotificationPermission by remember { mutableStateOf(false) }
    val pagerData = listOf(
        OnBoardingPage.First,
        OnBoardingPage.Second,
        OnBoardingPage.Third,
    )

    val pagerState = rememberPagerState()
    val context = LocalContext.current

    var allPermissionGranted by remember { mutableStateOf(false) }
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only on API 33 and above, and only when the result holds this key; otherwise
            // fcmEnabled is left unchanged.
            permissionsMap[Manifest.permission.POST_NOTIFICATIONS]?.let {
                viewModel.dataPreference.fcmEnabled = it
                if (!hasRequestedNotificationPermission) {
                    trackEnableNotification(analyticsViewModel, it)
                    hasRequestedNotificationPermission = true
                }
            }
        }
        // Any denied permission gives false; an empty result map gives true, because it contains
        // no false value.
        allPermissionGranted = !permissionsMap.containsValue(false)
    }

    // Runs on every recomposition, so the assignment below overwrites whatever the launcher
    // callback last set; an empty list means nothing is requested.
    val requiredPermissions = permissionsGranted(context)
    allPermissionGranted = requiredPermissions.isEmpty()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The skip link is shown only on the first page.
        if (pagerState.currentPage == 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "Selanjutnya",
                    modifier = Modifier
                        .clickable { viewModel.positionState.intValue = pagerState.currentPage + 2 },
                    color = Color(0xFFCACCCF),
                    fontWeight = FontWeight.SemiBold,
                    )
            }
        }
        // Swiping is disabled, so the only ways to change the page are through positionState.
        HorizontalPager(
            count = 3,
            modifier = Modifier.weight(10f),
            state = pagerState,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false
        ) { index ->
            Pager(pagerData[index])

            // This runs once each time this page becomes the current page.
            val page = pagerData[index]
            LaunchedEffect(pagerState.currentPage) {
                // Every composed page restarts this effect when the current page changes, so this
                // check lets only the visible page send its screen event.
                if (index == pagerState.currentPage) {
            when (page) {
                OnBoardingPage.First  -> analyticsViewModel.trackScreen(
                            screenName = "OnBoardingScreen - Location Activation",
                            screenClass = "OnBoardingScreen"
                        )
                OnBoardingPage.Second -> analyticsViewModel.trackScreen(
                            screenName = "OnBoardingScreen - Location Enabled",
                            screenClass = "OnBoardingScreen"
                        )
                OnBoardingPage.Third  -> analyticsViewModel.trackScreen(
                            screenName = "OnBoardingScreen - Welcome",
                            screenClass = "OnBoardingScreen"
                        )
            }
                }
            }
        }

        FinishButton(modifier = Modifier.weight(1.5f),
            pagerState = pagerState,
            onStart = {
                analyticsViewModel.trackEvent("start_landing_page", emptyMap())
                viewModel.saveOnBoarding(true)
                onFinish(true)
            },
            { index ->
                Log.d("BOARDING", "pos $index")
                // FinishButton reports the page it wants; the effect below performs the actual
                // scroll.
                viewModel.positionState.intValue = index
            }
        )
    }

    // Also runs on first composition, so the permission prompt can appear right away; writing the
    // same index again does not restart it.
    LaunchedEffect(viewModel.positionState.intValue) {
        // For example, 5 becomes 2 and -1 becomes 0 with three pages.
        val targetPage = viewModel.positionState.intValue.coerceIn(0, pagerData.size - 1)

        // This suspends until the scroll ends, so the permission request is launched only after
        // the new page is in place, unless a newer index cancels the effect first.
        pagerState.animateScrollToPage(targetPage)

        if (!allPermissionGranted) {
            permissionsLauncher.launch(
                requiredPermissions.toTypedArray()
            )
        }
    }
}

/**
 * A denial sends nothing, but the caller still marks the request as handled, so a later grant on
 * this screen is not reported.
 */
private fun trackEnableNotification(
    analyticsViewModel: AnalyticsViewModel,
    granted: Boolean
) {
    if (granted) {
        analyticsViewModel.trackEvent(
            eventName = "enable_notification"
        )
    }
}
