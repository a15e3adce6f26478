/*
 * Draws a full-screen page for content that cannot be found: an image, a bold heading, a centered
 * apology line and a rounded full-width button that leaves the screen through the app state's
 * popUp. The column stacks these top to bottom, and weighted spacers split the free height so the
 * message sits near the middle and the button sits near the bottom.
 */
package mobile.android.tribun.ui.screens.contant_not_found

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun

@Composable
fun ContentNotFound(state: DorvanoAppState = rememberAppState()) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three weighted spacers share leftover height 1 : 1 : 0.2, so with 440 dp free
            // they get 200, 200 and 40 dp, leaving a small gap under the button.
            Spacer(modifier = Modifier.weight(1f))
            // A null content description means screen readers skip the image as decorative.
            Image(
                painter = rememberSafeAsyncImagePainter(R.drawable.not_available),
                contentDescription = null,
                modifier = Modifier.size(271.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(50.dp))
            Text("Konten Tidak Tersedia", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.W700)
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                "Mohon maaf, sepertinya kami tidak dapat menemukan apa yang kamu cari",
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                color = blackSubtitle
            )
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes after fillMaxWidth in the chain, so the visible button is inset 10 dp
            // from each side of the full width.
            Button(
                onClick = { state.popUp() },
                Modifier
                    .height(45.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                shape = RoundedCornerShape(corner = CornerSize(40.dp)),
                colors = ButtonDefaults.buttonColors(backgroundColor = blueTribun, contentColor = Color.White)
            ){
                Text("Kembali")
            }
            Spacer(modifier = Modifier.weight(0.2f))
        }
    }
}
