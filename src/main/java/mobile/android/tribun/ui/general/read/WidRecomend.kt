/*
 * Declares a composable that accepts a modifier and emits no content.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WidRecomend(
    modifier: Modifier = Modifier
) {
}
