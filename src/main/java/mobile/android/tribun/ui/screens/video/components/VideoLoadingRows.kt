package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Footer row of the paged video list while the next page loads. */
@Composable
fun LoadingIndicator() = VideoLoadingRow()

/** Footer row of the paged rewatch list while the next page loads. */
@Composable
fun NotificationLoadingMore() = VideoLoadingRow()

@Composable
private fun VideoLoadingRow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFF0066B3))
    }
}
