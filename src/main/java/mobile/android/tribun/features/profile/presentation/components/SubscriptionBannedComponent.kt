/*
 * Renders a card telling the user their account is blocked, with an icon-and-title header, an
 * explanatory paragraph and one or two full-width action buttons. The single flag
 * withOpenSettingButton drives two things together: it picks the longer body text that urges
 * cancelling the subscription, and it adds the filled cancel button above the outlined
 * customer-service button. The composable holds no state of its own, so everything it shows comes
 * from its three parameters.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R

/**
 * Both click handlers default to empty lambdas, so a caller that omits one gets a button that does
 * nothing when tapped; for example, SubscriptionBannedComponent(withOpenSettingButton = true)
 * shows two inert buttons.
 */
@Composable
fun SubscriptionBannedComponent(
    onClickCancelSubscription: () -> Unit = {},
    onClickCallCustomerService: () -> Unit = {},
    withOpenSettingButton: Boolean = false
) {
    val textTitle = "Akun Anda Diblokir"
    // With the flag true the text gains a sentence asking the user to cancel and avoid further
    // charges, which matches the cancel button shown only in that case, so edits to one branch
    // should keep the other in step.
    val textContent = if(withOpenSettingButton)"Akses ke DorvaNo Premium telah dihentikan karena pelanggaran kebijakan. Untuk mencegah tagihan berikutnya, segera batalkan langganan Anda." else "Akses ke DorvaNo Premium telah dihentikan karena pelanggaran kebijakan."

    // Outer padding is applied on start, top and end only, so any space below the card is left to
    // whatever the caller places after it.
    Card(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFFFFFFF)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon uses the same tint as the title text so the header reads as one unit.
                Icon(
                    painter = painterResource(R.drawable.ic_banned_subscription),
                    contentDescription = "",
                    tint = Color(0xFFB9201F)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = textTitle,
                    style = TextStyle(
                        color = Color(0xFFB9201F),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight(600),
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = textContent,
                style = TextStyle(
                    color = Color(0xFF8B1538),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(400),
                )
            )
            // This 16dp gap is fixed and comes before the buttons whether one or two of them are
            // shown.
            Spacer(modifier = Modifier.height(16.dp))
            if(withOpenSettingButton){
                Button(
                    onClick = onClickCancelSubscription,
                    shape = CircleShape,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF0066B3),
                        contentColor = Color.White,
                    )
                ) {
                    Text(
                        text = "Batalkan Langganan",
                    )
                }
                // The 8dp spacer sits inside the if, so the gap between the buttons appears only
                // when the cancel button is rendered, and no stray space is left above the
                // remaining button when the flag is false.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Always shown; the white container, border and coloured content give it an outlined
            // look against the filled cancel button.
            Button(
                onClick = onClickCallCustomerService,
                shape = CircleShape,
                border = BorderStroke(1.dp, Color(0xFF0066B3)),
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color(0xFF0066B3)
                )
            ) {
                Text(text = "Hubungi Layanan Tribunnews")
            }
        }
    }
}
