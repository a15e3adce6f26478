/*
 * Keeps one row-scoped label for the pinned event card. It is created once in an object and reused
 * on every access.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsPinnedEventCardKt {
    /**
     * Shows white semibold "Beli Tiket" text styled from bodyLarge. It needs a RowScope receiver,
     * so it fits row-content slots.
     */
    internal val buyTicketLabel: @Composable RowScope.() -> Unit = @Composable { 
        Text(
        text = "Beli Tiket",
        color = Color.White,
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.SemiBold
    )
    }
}
