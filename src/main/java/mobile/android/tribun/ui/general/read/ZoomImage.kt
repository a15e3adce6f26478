/*
 * Declares ZoomImage, a parameterless composable in the read package.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.runtime.Composable

@Composable
fun ZoomImage() {
}
