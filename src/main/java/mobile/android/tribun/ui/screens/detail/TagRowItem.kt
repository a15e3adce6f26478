/*
 * Renders a lazy list item holding a horizontally scrolling row of the detail's tags, padded 10 dp
 * on each side. TagRowContent builds the row's contents.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Detail

class TagRowItem(val detail:Detail,val appState:DorvanoAppState) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope:LazyItemScope) {
        // The app state is passed down so that each tag in the row can navigate to its search.
        LazyRow(modifier = Modifier.padding(horizontal = 10.dp),content =
            TagRowContent(detail,appState))
    }
}
