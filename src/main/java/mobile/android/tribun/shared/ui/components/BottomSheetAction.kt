/*
 * One bottom sheet button: its label, click handler, and colours that default to the theme primary
 * with white text.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.ui.graphics.Color
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary

data class BottomSheetAction(val text: String, val onClick: () -> Unit, val containerColor: Color = tribunPrimary, val contentColor: Color = Color.White)
