package mobile.android.tribun.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.model.local.HistoryEntity

/** The sticky header over the entries read on one date. */
@Composable
fun HistoryDateHeader(dateRead: String) {
    Text(
        text = dateRead,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The entries read on one date, given as indices into the paged history; a video entry gets the
 * video row, any other the article row.
 */
@Composable
fun HistoryGroup(
    indices: List<Int>,
    lazyPagingItems: LazyPagingItems<HistoryEntity>,
    onShowAlert: (Int) -> Unit,
    onHistorySelected: (HistoryEntity) -> Unit,
) {
    Column {
        indices.forEach { index ->
            val history = lazyPagingItems[index] ?: return@forEach
            if (history.contentType == "video") {
                ItemHistoryVideo(history, onHistorySelected, onShowAlert)
            } else {
                ItemHistory(history, onHistorySelected, onShowAlert)
            }
        }
    }
}
