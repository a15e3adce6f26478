/*
 * Defines two reusable composable lambdas for button row content, each drawing one bold 14sp text
 * label with 8dp vertical padding; they differ only in the label string and take no parameters or
 * state.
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
 * Same label text and styling as archivedCancelButtonContent, kept as a separate value in this
 * file.
 */
internal val bannedCancelButtonContent: @Composable RowScope.() -> Unit = { Text(
    text = "Batalkan Paket Langganan",
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
) }

/**
 * Uses the same font size, weight and padding as the cancel label, so buttons built from these two
 * lambdas match in height.
 */
internal val bannedContactSupportButtonContent: @Composable RowScope.() -> Unit = { Text(
    text = "Hubungi Layanan Pelanggan",
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
) }
