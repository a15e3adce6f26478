/*
 * Composable entry point that takes a modifier and a back-click callback, both with defaults.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SeeMoreSuggestedAccountsScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
}
