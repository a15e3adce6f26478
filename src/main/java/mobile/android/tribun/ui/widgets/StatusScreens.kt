/*
 * Full-screen status messages built on one private layout: an image, a bold title, a smaller
 * message and an optional button, all centered on white. Each public screen fixes the image and
 * texts and decides whether a button appears. The playlist screen passes its back-home callback as
 * the button action. The security screen passes no button text, so it shows no button and has no
 * action at all.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import mobile.android.tribun.shared.ui.theme.BlackTitle
import mobile.android.tribun.shared.ui.theme.BlueTribun

/**
 * buttonText decides whether a button exists; onButtonClick defaults to a no-op and is never
 * reached when buttonText is null.
 */
@Composable
private fun StatusMessage(
    modifier: Modifier,
    imageRes: Int,
    title: String,
    message: String,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {}
) {
    // The caller's modifier is applied first, then the layout fills the space, paints white and
    // pads 24 dp, so the content is centered inside the padded area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative: contentDescription is null, so accessibility services read only
        // the title and the message.
        Image(painter = painterResource(id = imageRes), contentDescription = null, modifier = Modifier.size(160.dp))
        Spacer(Modifier.height(24.dp))
        Text(text = title, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = BlackTitle, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(text = message, fontSize = 14.sp, color = BlackSubtitle, textAlign = TextAlign.Center)
        // The spacer sits inside the check, so a screen without a button ends right after the
        // message with no trailing gap.
        if (buttonText != null) {
            Spacer(Modifier.height(24.dp))
            Button(onClick = onButtonClick, colors = ButtonDefaults.buttonColors(containerColor = BlueTribun)) {
                Text(text = buttonText)
            }
        }
    }
}

/** A playlist that no longer exists (HTTP 404); the button goes back home. */
@Composable
fun PlaylistNotAvailable(modifier: Modifier = Modifier, onBackHome: () -> Unit) {
    StatusMessage(
        modifier = modifier,
        imageRes = R.drawable.ic_video_not_available,
        title = "Playlist Tidak Tersedia",
        message = "Playlist yang kamu cari sudah tidak tersedia.",
        buttonText = "Kembali ke Beranda",
        onButtonClick = onBackHome
    )
}

/**
 * Shown instead of the app when the runtime security checks (root, clone, debugger, developer
 * settings, emulator, installer) flagged the device. It has no way out.
 */
@Composable
fun SecurityDetectScreen(modifier: Modifier = Modifier) {
    StatusMessage(
        modifier = modifier,
        imageRes = R.drawable.ic_failed,
        title = "Perangkat Tidak Aman",
        message = "Aplikasi tidak dapat dijalankan karena perangkat ini terdeteksi tidak aman."
    )
}
