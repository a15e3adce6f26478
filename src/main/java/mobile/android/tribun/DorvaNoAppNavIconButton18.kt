/*
 * Composable function object that draws an auto-mirrored back-arrow icon button that calls popUp
 * on its appState.
 */
package mobile.android.tribun

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class DorvaNoAppNavIconButton18(private val appState: DorvanoAppState) {
    @Composable
    operator fun invoke() {
        // The bound reference appState::popUp ties each click to the same captured appState
        // instance.
        IconButton(onClick = appState::popUp) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }
}
