package mobile.android.tribun.ui.playlist.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.shared.ui.components.LoadMoreRow

/**
 * Collection of composable singletons used in the play list screen.
 */
public object `ComposableSingletons$PlayListScreenKt` {

    /** Lazy list item that shows the load-more row. */
    internal var lambda1: @Composable (LazyItemScope.() -> Unit) = {
        LoadMoreRow()
    }
}
