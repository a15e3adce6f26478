package mobile.android.tribun.ui.screens.onboarding.components

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * With default arguments the final label shows, so intermediate pages must pass isLastPage =
 * false.
 */
@Composable
fun FinishButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLastPage: Boolean = true,
    isLocationPage: Boolean = false
    ) {
    // The label depends on the onboarding step being shown
    if (!isLastPage && !isLocationPage) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Text("Lanjut")
        }
    } else if (isLocationPage) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Text("Aktifkan")
        }
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Text("Mulai")
        }
    }
}
