/*
 * Shows a round white button that calls onBack when clicked, passing it empty content.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.Composable

import mobile.android.tribun.features.recommendation.presentation.components.RoundIconButtonWhite

@Composable
internal fun NavigationBackButton(onBack: () -> Unit) {
    RoundIconButtonWhite(onClick = onBack, content = {})
}
