package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label of the button under the comment preview that opens the full comment list.
 */
internal val ComposableSingletonsWidComment1: @Composable RowScope.() -> Unit = {
    Text(text = "Lihat Semua Komentar")
}
