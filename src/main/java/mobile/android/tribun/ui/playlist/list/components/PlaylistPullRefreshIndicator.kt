/*
 * Draws a pull-to-refresh indicator for the playlist list whose height and icon rotation follow
 * the pull progress and the given RefreshIndicatorState. The caller supplies the progress as a
 * lambda and the state as a value, and both are read again on each recomposition. The state picks
 * a height modifier, and the Box animates between heights. A long-lived effect watches the state
 * and gives haptic feedback, while the content is either a spinning icon, a progress-rotated icon
 * or nothing.
 */
package mobile.android.tribun.ui.playlist.list.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import mobile.android.tribun.R
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState.DEFAULT
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState.PULLING_DOWN
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState.REACHED_THRESHOLD
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState.REFRESHING

/**
 * Cap on the indicator height, in dp, used while pulling and at the threshold.
 */
private const val MAX_HEIGHT = 53

@Composable
fun PlaylistPullToRefreshIndicator(
    modifier: Modifier = Modifier,
    pullToRefreshProgressProvider: () -> Float,
    refreshIndicatorState: RefreshIndicatorState
) {
    // The provider is called during composition, so each recomposition takes the current progress;
    // rememberUpdatedState lets the pulling branches read the latest value.
    val updatedProgress by rememberUpdatedState(pullToRefreshProgressProvider())

    val updatedRefreshIndicator by rememberUpdatedState(refreshIndicatorState)
    // Holding the state in rememberUpdatedState lets this derived value follow it, even though the
    // long-lived effect below never restarts.
    val isRightTimeToTriggerHapticFeedback by remember {
        derivedStateOf { updatedRefreshIndicator == REACHED_THRESHOLD }
    }
    val hapticFeedback = LocalHapticFeedback.current

    // While pulling, the height is progress times 100 in dp, capped at MAX_HEIGHT: for example,
    // 0.3 gives 30dp, and 0.6 gives 60, which is capped to 53dp.
    val heightModifier = when (refreshIndicatorState) {
        REFRESHING -> Modifier.wrapContentHeight()
        DEFAULT -> Modifier.height(0.dp)
        REACHED_THRESHOLD -> Modifier.height(MAX_HEIGHT.dp)
        PULLING_DOWN -> Modifier.height((updatedProgress * 100).roundToInt().coerceAtMost(MAX_HEIGHT).dp)
    }

    // Vibrate once each time the pull crosses the refresh threshold
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts once; distinctUntilChanged passes only
        // changes, and only a change to true vibrates. If the first value is already true, it
        // vibrates at start.
        snapshotFlow { isRightTimeToTriggerHapticFeedback }
            .distinctUntilChanged().collectLatest {
                if (it) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
    }

    // animateContentSize comes before the height modifier, so changes between state heights are
    // animated rather than jumping.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .then(heightModifier)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        when (refreshIndicatorState) {
            REFRESHING -> {
                // Turns the icon from 0 to 360 degrees every 1000ms with linear easing, giving one
                // steady full turn per second.
                val infiniteTransition = rememberInfiniteTransition(label = "PullRefresh")
                val rotation by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1000, easing = LinearEasing)
                    ),
                    label = "PullRefresh"
                )

                Image(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = "Refreshing",
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(rotation)
                )
            }

            // Draws nothing, which matches the zero height set for this state.
            DEFAULT -> {}
            else -> {
                // Covers PULLING_DOWN and REACHED_THRESHOLD, and the rotation is proportional to
                // progress: for example, 0.5 gives 180 degrees.
                val rotation = updatedProgress * 360f

                Image(
                    painter = painterResource(R.drawable.ic_refresh),
                    contentDescription = "Pull to Refresh",
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(rotation)
                )
            }
        }
    }
}
