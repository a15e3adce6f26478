package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Label content of the ticket purchase button in SlideEvent.
 */
internal val buyTicketButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Beli Tiket",
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge
    )
}
