/*
 * Gives composables a remembered toaster state and an effect that shows the provided content
 * whenever the visibility condition is true.
 */
@file:JvmName("TribunMeToasterStateKt")

package mobile.android.tribun.tribun_me.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberToasterState() = remember {
    TribunMeToasterState()
}

@Composable
fun HandleToasterDisplay(
    toasterState: TribunMeToasterState,
    visibilityProvider: () -> Boolean,
    contentToShowProvider: () -> TribunMeToasterContent?
) {
    val showingCondition by rememberUpdatedState(visibilityProvider())
    // Restarts when the condition or the provider lambda changes; turning false does not hide an
    // active toast, which runs out its duration.
    LaunchedEffect(showingCondition, contentToShowProvider) {
        if (showingCondition) {
            contentToShowProvider()?.let { contentToShow ->
                toasterState.show(contentToShow)
            }
        }
    }
}
