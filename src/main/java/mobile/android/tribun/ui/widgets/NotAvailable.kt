/*
 * Shows a full-screen white "content not available" state: an image, a bold title and a grey
 * message, all centred, plus an optional retry button. The outer column spreads its children
 * evenly from top to bottom, so whichever child comes last sits at the bottom edge.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.components.CustomButton
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

/**
 * The retry button is drawn only when onRetry is non-null, so callers leave it null for a screen
 * with no action.
 */
@Composable
fun NotAvailable(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    // SpaceBetween places the first child at the top and the last child at the bottom, then shares
    // the free height equally between the gaps.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 8dp spacer is the first child, so it is the one pinned to the top edge rather than
        // the image.
        Spacer(modifier = Modifier.height(8.dp))

        // The 50dp padding applies on all four sides, which limits how wide the image can get.
        Box(
            modifier = Modifier
                .padding(50.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.not_available),
                contentDescription = "Not Available"
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The font size comes from the Material 2 typography, although the Text composable is
            // the Material 3 one.
            Text(
                text = "Konten Tidak Tersedia",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            )

            // The two padding calls add up: 20dp above the text and 40dp on each side.
            Text(
                text = "Mohon maaf, sepertinya kami tidak dapat menemukan apa yang kamu cari",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 40.dp),
                color = blackSubtitle,
                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }

        // When onRetry is null, this spacer is the last child and sits at the bottom edge.
        Spacer(modifier = Modifier.height(8.dp))

        onRetry?.let {
            // onClick receives onRetry itself, so a click runs the caller's callback directly.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onRetry,
                text = "Coba Lagi",
                enable = true
            )
        }
    }
}
