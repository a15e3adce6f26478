package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribunkit.R

/**
 * A Jetpack Compose element that showcases empty state to users.
 *
 * It si composed with an [Image], with title and a message. Available retry button
 * for failed attempts like error state.
 *
 * @param modifier [Modifier] to be applied on the element.
 * @param image Image to be displayed to user; a default image is used when null.
 * @param title An optional title to be shown.
 * @param message An optional subtitle to be shown.
 * @param onRetry Function to be notified on retry.
 * @param imageSize Optional [Dp] size of the image; the image wraps its content when null.
 */
@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    image: Painter? = null,
    title: String? = null,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
    imageSize: Dp? = null,
) {
    // The scroll keeps the retry button reachable when a large image and long text are taller than
    // the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween puts the image, the text and the button apart, so this spacer and the one
        // below keep them off the top and bottom edges.
        Spacer(Modifier.height(8.dp))

        Box(
            modifier = Modifier.padding(horizontal = 50.dp, vertical = 0.dp),
            contentAlignment = Alignment.TopStart,

            ) {
            // The same placeholder is used in both branches when no image is given. Without
            // imageSize the image keeps its own size, limited only by the 50.dp side padding of
            // the Box.
            if (imageSize != null) {
                Image(
                    painter = image ?: painterResource(R.drawable.img_not_available),
                    contentDescription = "Not Available",
                    modifier = Modifier.size(imageSize)
                )
            } else {
                Image(
                    painter = image ?: painterResource(R.drawable.img_not_available),
                    contentDescription = "Not Available",
                    modifier = Modifier.wrapContentSize()
                )
            }
        }

        // Title and message share one column so they stay together as a group.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            title?.let {
                Text(
                    text = it,
                    fontSize = MaterialTheme.typography.h6.fontSize,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp),
                    textAlign = TextAlign.Center,
                )
            }

            // The 20.dp top gap applies even when there is no title.
            message?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 40.dp),
                    fontWeight = FontWeight.Medium,
                    fontSize = MaterialTheme.typography.body1.fontSize,
                    textAlign = TextAlign.Center,
                    color = Color(0xFF52575C),
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // Without onRetry no button is shown, so this serves as a plain empty state as well as an
        // error state with retry.
        if (onRetry != null) {
            Button(
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(30.dp),
            ) {
                // The label is fixed, unlike the title and message.
                Text(
                    text = "retry",
                )
            }
        }
    }
}
