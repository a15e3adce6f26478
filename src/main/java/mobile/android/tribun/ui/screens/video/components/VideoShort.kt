/*
 * Shows a white column with a title row above a pager of short videos that SlideShort draws from
 * the dummyVideos list. The pager state is created inside the Box and passed to SlideShort.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.rememberPagerState

import mobile.android.tribun.ui.screens.home.data.dummyVideos
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.ui.screens.video.widgets.SlideShort

@Composable
fun VideoShort(){
    Column(modifier = Modifier.background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TitleRow(
            modifier = Modifier.padding(vertical = 16.dp),
            title = "Video Singkat Untuk Kamu",
            textButton = "",
        )
        // The uneven start and end padding places the slider slightly off-centre under the title.
        Box(
            modifier = Modifier.padding(start = 10.dp, end = 5.dp, top = 5.dp, bottom = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // rememberPagerState keeps the current page across recompositions, so the pager does
            // not jump back when the screen redraws; initialPage 0 opens on the first video.
            val state = rememberPagerState(initialPage = 0)

            // The same state object must go to SlideShort, because its current page is read and
            // updated through it.
            SlideShort(
                dataList = dummyVideos,
                pagerState = state
            )
        }
    }
}
