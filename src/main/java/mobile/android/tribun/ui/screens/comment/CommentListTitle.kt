package mobile.android.tribun.ui.screens.comment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The "Komentar (n)" heading above the comment list; [total] is the server's comment count, printed
 * as given.
 */
@Composable
fun CommentListTitle(total: Int) {
    Text(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        text = "Komentar ($total)",
        fontSize = 20.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 30.sp,
        style = MaterialTheme.typography.headlineSmall
    )
}
