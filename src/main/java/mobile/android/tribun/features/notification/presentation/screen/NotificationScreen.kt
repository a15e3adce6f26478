package mobile.android.tribun.features.notification.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.features.notification.data.listTabNotification
import mobile.android.tribun.features.notification.presentation.components.NotifPermissionSheet
import mobile.android.tribun.features.notification.presentation.navigation.NotificationRoute
import mobile.android.tribun.features.notification.presentation.screen.section.NotificationList
import mobile.android.tribun.features.notification.presentation.screen.section.NotificationNewsList
import mobile.android.tribun.features.notification.presentation.screen.section.NotificationVideoList
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel
import mobile.android.tribun.shared.ui.theme.DividerBorder as dividerBorder
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary

/**
 * Builds the notifications screen from a tab row above a horizontal pager that share one
 * pagerState, so tapping a tab scrolls the pager and swiping the pager changes which tab is
 * highlighted, since both read currentPage.
 */
@Composable
fun NotificationScreen(
    state: DorvanoAppState = rememberAppState(),
    model: NotificationViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the check runs once each time the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        model.checkNotifEnabled()
    }

    // Scope bound to this composable's lifetime; coroutines launched from it, such as the
    // navigation after the permission sheet, are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts on page 0, the first entry of listTabNotification, because tab indices and page
    // indices are the same numbers.
    val pagerState = rememberPagerState(0)

    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty indicator and divider lambdas draw nothing, so the selected tab is shown only
        // by its own background and text colour.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color.White),
            containerColor = Color.White,
            indicator = { },
            divider = { }
        ) {
            // Tabs come from the same list whose size sets the pager count, so index 1 here
            // selects page 1 in the pager below.
            listTabNotification.forEachIndexed { index, tab ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = {
                        state.coroutineScope.launch {
                            // animateScrollToPage suspends until the animation ends, so it must
                            // run inside a coroutine rather than directly in the click handler.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier =
                    Modifier
                        .height(50.dp)
                        .padding(horizontal = 4.dp, vertical = 6.dp)
                        .background(
                            if (pagerState.currentPage == index) tribunPrimary else dividerBorder,
                            RoundedCornerShape(20.dp)
                        )
                        .clip(RoundedCornerShape(CornerSize(20.dp))),
                    text = {
                        Text(
                            text = tab.title,
                            color =
                            if (pagerState.currentPage == index) Color.White else inActive,
                            textAlign = TextAlign.Center,
                        )
                    }
                )
            }
        }

        // One page per tab entry; page content is chosen by index, not by the tab object.
        HorizontalPager(
            count = listTabNotification.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) { page ->
            when(page) {
                // The when maps only indices 0, 1 and 2, so any other page index composes nothing.
                0 -> NotificationList(state)
                1 -> NotificationNewsList(state)
                2 -> NotificationVideoList(state)
            }
        }
    }

    // Reading .value during composition makes this block recompose whenever showNotifSheet
    // changes, so the sheet appears or disappears with it.
    if (model.showNotifSheet.value) {
        NotifPermissionSheet(
            model.showNotifSheet,
            coroutineScope,
        ) {
            // Runs after the sheet's callback fires: it waits 250 ms, then navigates to the
            // notification settings route on the main dispatcher.
            coroutineScope.launch {
                delay(250)
                withContext(Dispatchers.Main) {
                    state.navigate(NotificationRoute.Setting.route)
                }
            }
        }
    }
}
