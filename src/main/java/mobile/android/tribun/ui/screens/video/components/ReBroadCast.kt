package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.VideoViewModel

/**
 * The rebroadcast section: the paged rewatch list of VideoViewModel under a title. The list sits
 * in a fixed height, as it is itself a lazy list inside the page's list.
 */
@Composable
fun ReBroadCast(model: VideoViewModel = hiltViewModel()) {
    val lsLive = model.livePagingFlow.collectAsLazyPagingItems()
    Column(modifier = Modifier.background(Color.White)) {
        TitleRow(
            modifier = Modifier.padding(vertical = 16.dp),
            title = "Siaran Ulang",
            showLabelShowAll = false
        )
        Column(modifier = Modifier.height(480.dp)) {
            PagingRewathList(lsLive)
        }
    }
}
