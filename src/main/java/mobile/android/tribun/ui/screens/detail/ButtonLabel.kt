/*
 * Shows the save label of the font-size sheet as white bold text.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import mobile.android.tribun.R

/**
 * Label of the font-size sheet's save button.
 */
@Composable
fun ButtonLabel() {
    // The colour is fixed to white rather than taken from the theme, so the button behind it must
    // contrast with white.
    Text(text = stringResource(R.string.font_size_save), color = Color.White, fontWeight = FontWeight.Bold)
}
