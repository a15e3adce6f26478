/*
 * Draws the home page's live-video section from HomeViewModel.stateVideoLiveList. When the list is
 * empty, it returns before any layout. Otherwise, it draws a title row, a large cover for the
 * first video and a LazyRow built by ExploreVideoRowContent. The player click handlers receive the
 * State object itself, together with the context and the navigator from NavigationProvider. The
 * title click goes through ExploreVideoLiveClick along with the analytics view model.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

/**
 * The live-video section of the home page: the first live video large, the others in a row under
 * it. "Lihat Semua" opens the live tab of the video page. Nothing is drawn while the list is empty.
 */
@Composable
fun ExploreVideo(
    appState: DorvanoAppState,
    sectionUrl: String? = null,
    showIndicator: Boolean = true,
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the section each time the view model emits a new list state.
    val state = viewModel.stateVideoLiveList.collectAsState()
    val context = LocalContext.current
    val appNavigator = NavigationProvider.appNavigator
    // Returning here guarantees that list[0] exists for the cover below; a one-item list passes,
    // while an empty list draws nothing.
    if (state.value.list.isEmpty()) return

    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // A null sectionUrl shows the title "Live", and showIndicator decides whether the "Lihat
        // Semua" label appears.
        TitleRow(
            modifier = Modifier.padding(vertical = 16.dp),
            title = sectionUrl ?: "Live",
            showLabelShowAll = showIndicator,
            onClick = ExploreVideoLiveClick(appState, analyticsViewModel, sectionUrl)
        )
        // cover may be null, and then a null model goes to the painter. On a 360dp screen, the
        // image is 340dp wide and 191.25dp tall. clip comes before clickable, so the touch ripple
        // stays inside the rounded corners.
        Image(
            painter = rememberSafeAsyncImagePainter(model = state.value.list[0].cover?.url),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = ExploreVideoPlayerClick(appNavigator, context, state)),
            contentScale = ContentScale.Crop
        )
        // The 10dp horizontal content padding lines the first and last items up with the cover's
        // inset while still letting the row scroll to the screen edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = ExploreVideoRowContent(state, appNavigator, context)
        )
    }
}
