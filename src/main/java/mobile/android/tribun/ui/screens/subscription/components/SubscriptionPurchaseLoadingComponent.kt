/*
 * A full-screen overlay with a centred white spinner on half-transparent black. It covers only
 * what is drawn before it in the same parent, so it has to come last in a stacking layout.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Dims the subscription screen while a purchase runs; it takes every tap so nothing under it can
 * start a second purchase.
 */
@Composable
fun SubscriptionPurchaseLoadingComponent() {
    // An empty click handler with no indication consumes taps without a ripple; the interaction
    // source is remembered, so it survives recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(40.dp), color = Color.White)
    }
}
