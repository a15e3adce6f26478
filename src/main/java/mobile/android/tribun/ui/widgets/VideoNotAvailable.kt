/*
 * Shows a full-screen white placeholder for when a video cannot be played: an image, a bold
 * headline and a grey explanatory line, all centred. A retry button is added below them only when
 * the caller passes a retry callback.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.components.CustomButton
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

/**
 * Passing null for onRetry, the default, shows the message without a button. The caller's modifier
 * is applied before fillMaxSize and the background.
 */
@Composable
fun VideoNotAvailable(modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) {
    // Centre arrangement keeps the whole group vertically centred, whatever the screen height.
    Column(
        modifier = modifier.fillMaxSize().background(color = Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Paired with the 8dp spacer after the text block, so the content has the same spacing
        // above and below.
        Spacer(modifier = Modifier.height(8.dp))
        // The drawable is loaded by resource id through the shared painter helper. The content
        // description gives screen readers a label for the image.
        Image(
            painter = rememberSafeAsyncImagePainter(R.drawable.ic_video_not_available),
            contentDescription = "Video Not Available"
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner column's 16dp padding and this 40dp horizontal padding add up. The text
            // therefore wraps inside a band 56dp in from each edge of the outer column.
            Text(
                text = "Video Belum Tersedia",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The padding calls stack in order: 20dp above, then 40dp on each side.
            Text(
                text = "Kita lagi siapin konten seru buat kamu. Sementara itu, cek berita dan artikel menarik lainnya dulu ya",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 40.dp),
                color = blackSubtitle,
                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // When onRetry is non-null, the button is always rendered enabled and calls onRetry on
        // each click.
        if (onRetry != null) {
            CustomButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                onClick = onRetry,
                text = "Coba Lagi",
                enable = true
            )
        }
    }
}
