package mobile.android.tribun.ui.playlist.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import mobile.android.tribun.shared.ui.components.LoadMoreRow

/**
 * Each lambda is created once as a property of this object, so callers reuse the same instance
 * rather than allocating one per call.
 */
@Suppress("unused")
object ComposableSingletonsPlaylistDetailContentKt {
    // Label of the "play all" button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            "Putar Semua",
            color = Color.Black
        )
    }

    // Trailing list item shown while more entries are loading
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        LoadMoreRow()
    }
}
