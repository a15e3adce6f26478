/*
 * Shows a full-screen white placeholder made of an image, an optional title, an optional message
 * and an optional retry button. The image, title and message sit in an inner column that takes all
 * the height the button leaves, so they stay centred above it. If no image is given, the
 * `not_available` drawable is shown instead.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

/**
 * A null title, message or onRetry leaves out that slot entirely, so a call with no arguments
 * shows only the fallback image.
 */
@Composable
fun EmptyStateWidget(
    modifier: Modifier = Modifier,
    image: Painter? = null,
    title: String? = null,
    message: String? = null,
    onRetry: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With `weight(1f)` this column claims all the height not used by the button. Without
        // onRetry it fills the whole screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image slot
            val painterToUse = image ?: painterResource(id = R.drawable.not_available)
            // `weight(1f, fill = false)` lets the image shrink to leave room for the texts but
            // never stretch past its own size, and `ContentScale.Fit` keeps its aspect ratio while
            // it shrinks.
            Image(
                painter = painterToUse,
                contentDescription = "Not Available",
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(bottom = 24.dp),
                contentScale = ContentScale.Fit
            )

            // Title slot
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 56.dp),
                    fontSize = MaterialTheme.typography.h6.fontSize,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }

            // Message slot
            message?.let {
                // The 20dp top gap is applied even when there is no title above the message.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 56.dp),
                    color = blackSubtitle,
                    fontSize = MaterialTheme.typography.subtitle1.fontSize,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                )
            }
        }


        // Button slot
        onRetry?.let {
            // The button is placed outside the weighted column, so it stays at the bottom edge,
            // and clicking it invokes onRetry.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                onClick = it,
                text = "Coba Lagi",
                true
            )
        }
    }
}
