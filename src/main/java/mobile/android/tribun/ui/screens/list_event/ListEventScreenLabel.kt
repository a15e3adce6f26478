/*
 * Renders the white, semibold "Beli Tiket" text as a label inside a row, such as a button's
 * content.
 */
package mobile.android.tribun.ui.screens.list_event

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.BeliTiketLabel() {
    // The explicit color, size and weight override the matching values of the bodyLarge style.
    Text(
        text = "Beli Tiket",
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge,
    )
}
