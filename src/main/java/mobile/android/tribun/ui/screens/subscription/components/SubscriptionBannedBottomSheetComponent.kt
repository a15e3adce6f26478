/*
 * Draws the body of a sheet telling the user their account is blocked from Premium. From top to
 * bottom it shows a hand-drawn drag bar, an alert image, a title, an explanatory paragraph and one
 * or two full-width pill buttons. The filled button appears only when withOpenSetting is true and
 * calls openSetting. The outlined button is always shown and calls openEmail. The two internal
 * RowScope lambdas hold bold 14sp labels built to fit a Button's content slot.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R

/**
 * Declared as a RowScope extension so it can be passed directly as a Button's content; 8dp
 * vertical padding makes the button taller than its default minimum.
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
 * Uses the same text styling as cancelSubscriptionButtonContent, so buttons that use either lambda
 * look alike.
 */
internal val contactCustomerServiceButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Hubungi Layanan Pelanggan",
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * withOpenSetting defaults to false, so the filled button stays hidden unless the caller opts in.
 * Both callbacks default to no-ops.
 */
@Composable
fun SubscriptionBannedBottomSheetComponent(
    modifier: Modifier = Modifier,
    withOpenSetting: Boolean = false,
    openSetting: () -> Unit = {},
    openEmail: () -> Unit = {},
) {
    // Every child is stacked from the top and centred horizontally inside 16dp of padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
                .width(64.dp)
                .height(4.dp)
                .background(Color(0xFFCACCCF))
        )
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(R.drawable.alert_subscription_status),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Akun Anda diblokir dari DorvaNo Premium",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The "\n\n" inserts a blank line between the two sentence groups, and both are rendered
        // centred.
        val paragraph = "Setelah ditinjau, akun Anda diblokir karena pelanggaran terhadap kebijakan layanan kami. Karena itu, Anda tidak lagi dapat mengakses fitur Premium.\n\n" +
                "Untuk mencegah tagihan berikutnya, segera batalkan langganan Anda."
        Text(
            text = paragraph,
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF52575C),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The positional buttonColors arguments are container colour then content colour, so this
        // button is blue with white content.
        if (withOpenSetting) {
            Button(
                onClick = openSetting,
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(Color(0xFF0066B3), Color.White)
            ) {}
        }
        // This spacer stays even when the filled button is hidden. In that case the paragraph and
        // the outlined button are separated by 16 + 16 = 32dp.
        Spacer(modifier = Modifier.height(16.dp))
        // Swapping the colours and adding a 1dp blue border turns this into an outlined secondary
        // style beneath the filled one.
        Button(
            onClick = openEmail,
            modifier = Modifier.fillMaxWidth(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(Color.White, Color(0xFF0066B3)),
            border = BorderStroke(1.dp, Color(0xFF0066B3))
        ) {}
        // This trailing spacer plus the column's 16dp padding leaves 32dp below the last button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
