/*
 * Renders a fixed notice card for the profile screen, in Indonesian, saying the user's
 * subscription package is no longer available and urging them to cancel it. The card stacks a
 * header row with an icon and a title, a body message, and a full-width button. The only behaviour
 * is the button click, which passes the Compose context to IntentUtils.openPlayStoreSubscriptions.
 * All colours, sizes and texts are literals, so the card looks the same wherever it is placed.
 */
package mobile.android.tribun.features.profile.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R
import mobile.android.tribun.shared.common.utils.IntentUtils

/**
 * Takes no parameters and keeps no state, so the caller alone decides when the notice appears.
 */
@Composable
fun SubscriptionArchivedComponent() {
    // Read during composition because a CompositionLocal cannot be read inside the onClick lambda;
    // the lambda captures this value and uses it when tapped.
    val context = LocalContext.current

    // The outer padding leaves out the bottom edge, so spacing below the card depends on whatever
    // the caller places beneath it.
    Card(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFFFF4DC),
        ),
        elevation = CardDefaults.cardElevation(2.dp),
        border = BorderStroke(1.dp, Color(0XFFDB803B)),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tint draws the drawable in the same orange as the card border.
                    Icon(
                        painterResource(id = R.drawable.ic_info_subscription),
                        contentDescription = "",
                        tint = Color(0XFFDB803B)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Paket Sudah Tidak Tersedia",
                        style = TextStyle(
                            color = Color(0xFFB9201F),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            lineHeight = 24.sp
                        )
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Says premium benefits continue until the billing period ends and advises
                // cancelling to avoid further charges. The text is a literal rather than a string
                // resource.
                Text(
                    text = "Paket langgananmu saat ini sudah tidak tersedia lagi, tapi tenang, kamu tetap bisa menikmati manfaat premium sampai masa tagihan berakhir. Batalkan sekarang agar Anda tidak dikenakan biaya berlangganan lanjutan.",
                    style = TextStyle(
                        color = Color(0xFF8B1538),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // RoundedCornerShape(50) is a percentage, so each corner radius is half the button
                // height and the ends are fully rounded.
                Button(
                    onClick = {
                        IntentUtils.openPlayStoreSubscriptions(context)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0XFF0066B3),
                        contentColor = Color.White,
                    ),
                    content = {
                        Text(text = "Batalkan Berlangganan")
                    }
                )

                // Adds to the Column's 16dp padding, leaving 24dp between the button and the
                // card's bottom edge.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    )
}
