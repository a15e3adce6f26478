package mobile.android.tribun.features.event.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Content for any RowScope slot; the explicit fontSize and fontWeight override those from
 * bodyLarge.
 */
val beliTiketLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Beli Tiket",
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge
    )
}
