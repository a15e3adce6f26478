/*
 * Renders the body of a bottom sheet that explains one of three subscription states, chosen by two
 * boolean flags: hold payment, revoke, or neither. The flags select the title and description
 * through keyed remember blocks, and they also select the image and which buttons appear. Hold
 * payment wins for the texts when both flags are set, but the image and the primary button test
 * the revoke flag alone. Button taps go up through the onContinue, onDismiss and openEmail
 * callbacks, so the caller handles navigation and closing the sheet. No state is held here apart
 * from the remembered strings.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

/**
 * All three callbacks default to no-ops, so a caller only passes the ones its case reaches.
 */
@Composable
fun SubscriptionStatusBottomSheetComponent(
    response: UserProfileResponse?,
    bottomSheetForHoldPayment: Boolean = false,
    bottomSheetForRevoke: Boolean = false,
    onContinue: () -> Unit = {},
    onDismiss: () -> Unit = {},
    openEmail: () -> Unit = {}
) {

    // Hold payment wins over revoke when both flags are true. The remember is keyed on both flags,
    // so the title is recomputed whenever either flag changes.
    val title = remember(bottomSheetForHoldPayment, bottomSheetForRevoke) {
        when {
            bottomSheetForHoldPayment -> "Masalah Pembayaran"
            bottomSheetForRevoke -> "Langganan Anda Telah Dihentikan"
            else -> "Paket Tidak Lagi Tersedia"
        }
    }

    // Uses the same flag precedence and keyed remember as the title, so the title and
    // description always match.
    val desc = remember(bottomSheetForHoldPayment, bottomSheetForRevoke) {

        when {
            bottomSheetForHoldPayment -> "Terdapat masalah pada metode pembayaran Anda. Untuk menghindari gangguan layanan, segera perbarui metode pembayaran yang digunakan."
            bottomSheetForRevoke -> "Kami mendeteksi aktivitas tidak biasa pada akun Anda. Untuk menjaga keamanan dan kenyamanan layanan, langganan Anda telah kami nonaktifkan. Jika Anda merasa ini terjadi karena kesalahan, silakan hubungi layanan pelanggan kami untuk bantuan lebih lanjut."
            else -> "Paket langganan Anda telah dihentikan dan tidak tersedia lagi untuk pengguna baru. Namun, paket ini akan tetap aktif dan diperpanjang otomatis hingga Anda membatalkannya secara manual melalui pengaturan."
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Draws a fixed 64 by 4 dp grey bar, centred at the top of the sheet, with 8 dp of padding
        // above it.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
                .width(64.dp)
                .height(4.dp)
                .background(Color(0xFFCACCCF))
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Only the revoke flag picks the drawable, so the hold-payment case and the fallback case
        // share the alert image.
        Image(
            painter = painterResource(
                if(bottomSheetForRevoke) R.drawable.ic_revoke_subscription else R.drawable.alert_subscription_status
            ),
            contentDescription = "",
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = desc,
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF52575C),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The filled primary button is left out in the revoke case, even when hold payment is also
        // set. With hold payment true and revoke false, it reads "Perbarui Pembayaran". With both
        // flags false, it reads "Buka Pengaturan Langganan". Both labels call onContinue.
        if(!bottomSheetForRevoke) {
            Button(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0066B3),
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = if (bottomSheetForHoldPayment) {
                        "Perbarui Pembayaran"
                    } else {
                        "Buka Pengaturan Langganan"
                    },
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // The outlined secondary button appears only for hold payment or revoke, so the fallback
        // case shows just the primary button. Revoke is tested first for the click target. With
        // both flags true, the sheet shows the hold-payment title, the revoke image, no primary
        // button, and a secondary button that calls openEmail.
        if (bottomSheetForHoldPayment || bottomSheetForRevoke) {
            // This spacer sits inside the condition, so no extra gap is left below the primary
            // button when the secondary button is absent.
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = if (bottomSheetForRevoke) openEmail else onDismiss,
                colors = ButtonDefaults
                    .buttonColors(containerColor = Color.White, contentColor = Color(0xFF0066B3)),
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                border = BorderStroke(1.dp, Color(0xFF0066B3))
            ) {
                // The label follows the same revoke-first test as onClick, so each label always
                // matches its action.
                Text(
                    text = if(bottomSheetForRevoke) "Hubungi Layanan Pelanggan" else "Perbarui Nanti",
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Bottom margin after whichever button comes last. In every case at least one button is
        // shown above it.
        Spacer(modifier = Modifier.height(16.dp))

    }

}
