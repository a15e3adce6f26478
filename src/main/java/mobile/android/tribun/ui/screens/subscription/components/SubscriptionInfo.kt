package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The billing note under the subscription offers: payment and renewal go through Google Play. */
@Composable
fun SubscriptionInfo(modifier: Modifier = Modifier) {
    Text(
        text = "Pembayaran ditagihkan melalui akun Google Play. Langganan diperpanjang otomatis " +
            "kecuali dibatalkan melalui Google Play.",
        modifier = modifier,
        style = TextStyle(color = Color(0xFF52575C), fontSize = 12.sp, lineHeight = 18.sp)
    )
}
