/*
 * Holds a reusable composable lambda that fills a button's row content with a single bold 14sp
 * text label, with no state or parameters of its own.
 */
package mobile.android.tribun.features.profile.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Horizontal padding is zero, so only the 8dp above and below adds to the label's size, and the
 * enclosing row decides where it sits horizontally.
 */
internal val archivedCancelButtonContent: @Composable RowScope.() -> Unit = { Text(
    text = "Batalkan Paket Langganan",
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
) }
