package nbs.nucleo.android_tribun_player.presentation.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.AsyncImage
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribunkit.themes.TribunColor

/**
 * Shown in the comment list when the video has no comments yet, or they could not be loaded.
 */
@Composable
fun EmptyCommentView() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp, horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Belum ada komentar. Jadilah yang pertama berkomentar!",
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Gray,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The comment screen's snackbar: the message, with the action label as its button when one is set.
 */
@Composable
fun VideoSnackbar(snackbarMessage: SnackbarData) {
    Snackbar(
        modifier = Modifier.padding(16.dp),
        containerColor = TribunColor.blueTribun,
        contentColor = Color.White,
        action = snackbarMessage.visuals.actionLabel?.let { label ->
            {
                Text(
                    text = label,
                    color = Color.White,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    ) {
        Text(text = snackbarMessage.visuals.message)
    }
}

/**
 * The comment list's row while the first page loads.
 */
@Composable
fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material3.CircularProgressIndicator()
    }
}

/**
 * The header of a live video's comment screen: the stream's image with a LIVE badge while it is on
 * air (isLive 1), then its title and a line with category, premium label, viewers, source, status
 * and time, leaving out the empty ones.
 */
@Composable
fun PlayerCommentNewsView(
    image: String,
    modifier: Modifier = Modifier,
    source: String,
    time: String,
    premiumLabel: String,
    category: String,
    view: String,
    title: String,
    status: String,
    isLive: Int
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = modifier.fillMaxWidth()) {
            AsyncImage(
                model = image,
                contentDescription = title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            if (isLive == 1) {
                Text(
                    text = "LIVE",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(8.dp)
                        .background(Color.Red, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                )
            }
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
        )
        Text(
            text = listOf(category, premiumLabel, view, source, status, time)
                .filter { it.isNotBlank() }
                .joinToString("  \u2022  "),
            style = MaterialTheme.typography.bodySmall,
            color = Color.Gray,
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}
