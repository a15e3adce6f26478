/*
 * Renders the placeholder shown when there are no notifications: a column holding an illustration,
 * a bold title and a grey explanatory line, centred both ways. It takes no parameters and holds no
 * state, so the caller decides when to show it.
 */
package mobile.android.tribun.features.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter

@Composable
internal fun NotificationEmptyScreen() {
    // Fills all the available space and centres its children on both axes, so the content sits in
    // the middle of the screen whatever the parent's height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding placed after size takes space inside the 200 dp box, so the image is drawn 184
        // dp tall.
        Image(
            painter = rememberSafeAsyncImagePainter(R.drawable.ic_empty_notif),
            contentDescription = "Empty Notification",
            modifier = Modifier
                .size(200.dp)
                .padding(bottom = 16.dp)
        )

        // The colour is set directly rather than taken from the theme, so it stays black in every
        // theme.
        Text(
            text = "Belum Ada Notifikasi",
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        // The 32 dp side padding adds to the column's 16 dp, so this line wraps narrower and stays
        // centred.
        Text(
            text = "Dapatkan update berita terbaru dan konten yang kamu minati",
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.Gray,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
