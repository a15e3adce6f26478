package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import mobile.android.tribun.shared.ui.theme.BlueTribun

/** Footer row with a small spinner while the next page loads. */
@Composable
fun LoadMoreRow(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = BlueTribun, strokeWidth = 2.dp)
    }
}

/** Paging append spinner; same row as [LoadMoreRow]. */
@Composable
fun AppendLoadingIndicator(modifier: Modifier = Modifier) {
    LoadMoreRow(modifier)
}

/** Footer shown when the next page failed: [message] and a "Coba lagi" button calling [onRetry]. */
@Composable
fun LoadMoreErrorItem(
    message: String,
    backgroundColor: Color = Color.Transparent,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = message, color = BlackSubtitle, fontSize = 14.sp)
        TextButton(onClick = onRetry) {
            Text(text = "Coba lagi", color = BlueTribun)
        }
    }
}

/** Append-error footer of a paged list; the button retries the failed load of [items]. */
@Composable
fun AppendErrorItem(items: LazyPagingItems<*>) {
    LoadMoreErrorItem(message = "Gagal memuat data", onRetry = { items.retry() })
}
