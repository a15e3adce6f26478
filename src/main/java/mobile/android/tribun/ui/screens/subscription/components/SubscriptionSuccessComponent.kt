/*
 * Shows a full-screen payment success message with an image, title, description and a countdown
 * line, then calls onCountdownFinished once the count reaches zero. remainingSeconds is shared:
 * the LaunchedEffect lowers it once per second and CountdownIndicator shows its current value.
 * isCountdownRunning is the effect's key, so clearing it after the callback stops the count from
 * running again.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import mobile.android.tribun.R

/**
 * initialCountdownSeconds is read only on first composition, because the remember calls below take
 * no keys, so later changes to the argument are ignored.
 */
@Composable
fun SubscriptionSuccessComponent(
    initialCountdownSeconds: Int = 5,
    onCountdownFinished: () -> Unit = {}
) {
    val remainingSeconds = remember { mutableIntStateOf(initialCountdownSeconds) }
    val isCountdownRunning = remember { mutableStateOf(true) }

    // Countdown effect
    LaunchedEffect(isCountdownRunning.value) {
        // After the flag is set to false the effect restarts with key false and skips this block,
        // so the callback is not repeated.
        if (isCountdownRunning.value) {
            // Each pass waits one second and then decrements. With the default 5 it runs five
            // passes, about five seconds, and the indicator shows 5, 4, 3, 2, 1 and then 0. A
            // start of 0 or below skips the loop and calls the callback at once.
            while (remainingSeconds.intValue > 0) {
                delay(1000L)
                remainingSeconds.intValue -= 1
            }

            // Cancellation during delay, for example when the screen leaves composition, throws
            // before this point, so the callback does not run.
            if (remainingSeconds.intValue <= 0) {
                onCountdownFinished()
                isCountdownRunning.value = false
            }
        }
    }

    // Padding comes before background, so the white fill covers only the area inside the 16dp
    // inset.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(Color.White)
    ) {

        // weight(1f) gives this column all leftover height, which centres the message and pushes
        // the countdown text to the bottom.
        Column(
            modifier = Modifier
                .weight(1f), // Menggunakan sisa ruang yang tersedia
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Gambar Success
            Image(
                painterResource(R.drawable.ic_success_subscribe),
                null,
                modifier = Modifier.size(180.dp)
            )

            // Spacer tengah
            Spacer(Modifier.height(16.dp))

            // Judul success
            Text(
                text = "Pembayaran Berhasil",
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = Color(0xFF25282B),
                    lineHeight = 24.sp
                )
            )

            // Spacer tengah
            Spacer(Modifier.height(16.dp))

            // Deskripsi success
            Text(
                text = "Nikmati berita dan video bebas iklan untuk pengalaman yang lebih nyaman.",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = Color(0xFF52575C),
                    lineHeight = 21.sp
                )
            )
        }

        // Indikator countdown
        CountdownIndicator(remainingSeconds = remainingSeconds.intValue)

        // Spacer indikator
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Holds no state and only shows the number it is given, so the caller controls when it changes.
 */
@Composable
fun CountdownIndicator(remainingSeconds: Int) {
    Text(
        text = "Kembali ke Home dalam $remainingSeconds detik",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF0066B3),
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )
    )
}
