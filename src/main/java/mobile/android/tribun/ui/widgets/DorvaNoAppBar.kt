/*
 * Draws a white top app bar with an empty title, a notification icon with a dot badge, search and
 * bookmark buttons, and a back button when the caller allows one. The unread count comes from the
 * notifCount stream on HomeViewModel. That count decides whether the badge dot appears. Every tap
 * goes to a callback supplied by the caller, and a tap on the notification area also records an
 * analytics event. Both view models default to Hilt-provided instances, so a caller can pass its
 * own, for example in previews or tests.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobile.android.tribun.R
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The opt-in is required because TopAppBar in Material3 is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DorvaNoAppBar(
    screenName: String,
    modifier: Modifier,
    canNavigateBack: Boolean,
    navigateUp: () -> Unit,
    onSearchClick: () -> Unit,
    onMenuClick: () -> Unit,
    onNotificationClick: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED. The initial value of 0 keeps the
    // badge hidden until the first count arrives.
    val notif by viewModel.notifCount.collectAsStateWithLifecycle(initialValue = 0)

    TopAppBar(
        modifier = modifier,
        title = {},
        actions = {
            val notifModifier = Modifier.clickable {
                // The caller's callback runs before the event is tracked, so if the callback
                // throws, no event is logged. The clickable modifier is on the whole BadgedBox, so
                // a tap on either the icon or the dot lands here.
                onNotificationClick()
                analyticsViewModel.trackEvent("notification_bar_click")
            }

            // Notification badge, shown only while there are notifications
            BadgedBox(
                modifier = notifModifier,
                badge = {
                    if (notif > 0) {
                        // The badge has empty content, so it shows an 11 dp dot and never a
                        // number. The offset of -1 dp on each axis moves it one dp left and one dp
                        // up from its default corner.
                        Badge(
                            containerColor = Color(0xFF0D67B1),
                            modifier = Modifier
                                .size(11.dp)
                                .offset(x = (-1).dp, y = (-1).dp)
                        ) {}
                    }
                }
            ) {
                val cityInfiniteTransition = rememberInfiniteTransition(label = "city")
                val cityPulse by cityInfiniteTransition.animateFloat(
                    initialValue  = 1f,
                    targetValue   = 1.2f,
                    animationSpec = infiniteRepeatable(
                        animation  = tween(1000, easing = FastOutSlowInEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "city_pulse"
                )
                val cityAlpha by cityInfiniteTransition.animateFloat(
                    initialValue  = 1f,
                    targetValue   = 0.2f,
                    animationSpec = infiniteRepeatable(
                        animation  = tween(1000, easing = FastOutSlowInEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "city_alpha"
                )
                // The icon has no click handler of its own and depends on the box around it for
                // taps.
                Icon(painterResource(R.drawable.ic_notification), contentDescription = "Notification")
            }

            IconButton(onClick = { onSearchClick() }) { Icon(Icons.Default.Search, contentDescription = "Search") }
            IconButton(onClick = { onMenuClick() }) { Icon(painterResource(R.drawable.ic_bookmark), contentDescription = "Bookmark") }
        },
        navigationIcon = {
            if (canNavigateBack) {
                // The back button appears only when canNavigateBack is true; otherwise the
                // navigation slot stays empty.
                IconButton(onClick = { navigateUp() }) { Icon(painterResource(R.drawable.ic_back), contentDescription = "Back") }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White
        )
    )
}
