/*
 * Declares a composable screen that receives its layout modifier from the caller.
 */
package mobile.android.tribun.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TribunMeScreen(
    modifier: Modifier,
) {
}
