package nbs.nucleo.android_tribun_player.presentation.comment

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
