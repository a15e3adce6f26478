package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets this label fill a Material button's content slot.
 */
internal val cancelSubscriptionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Batalkan Paket Langganan",
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Padding and type styling match the cancel label. Change both together to keep them consistent.
 */
internal val contactCustomerServiceButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Hubungi Layanan Pelanggan",
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
