/*
 * Draws the empty-history screen: a centred title above a full-width rounded button. The button's
 * label comes from the shared subscribeNowButtonContent lambda, and its click goes straight to
 * onSubscribeClick.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * This Text comes from the Material 2 package, which reads its own content-colour local rather
 * than the one a Material 3 Button provides. The white colour is therefore given explicitly
 * instead of inherited.
 */
internal val subscribeNowButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Berlangganan Sekarang",
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        lineHeight = 21.sp,
        color = Color.White
    )
}

/**
 * Shown when the subscription history is empty; the button leads to the subscription offer.
 */
@Composable
fun SubscriptionEmptyComponent(onSubscribeClick: () -> Unit) {
    // fillMaxSize with centred arrangement places the title and button in the vertical middle of
    // all available space, and the white background covers that whole area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Belum Ada Riwayat Langganan",
            fontWeight = FontWeight.W700,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color(0xFF25282B),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The 30dp corner radius is more than half the button's height, and RoundedCornerShape
        // clamps it, so the ends come out fully round. Only the container colour is overridden.
        Button(
            onClick = onSubscribeClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0967B2)),
            content = subscribeNowButtonContent
        )
    }
}
