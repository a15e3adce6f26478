package mobile.android.tribun.ui.screens.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.components.FloatingComment
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState
import mobile.android.tribun.ui.screens.home.HomeViewModel

/**
 * The loaded article: the list DetailNewsLazyListContent builds, with the comment button over it.
 * The app bar opens the font-size sheet and sets the view model's isSheetVisible flag.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun DetailNewsBody(
    appState: DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
    detailViewModel: DetailNewsViewModel,
    homeViewModel: HomeViewModel,
    detail: Detail,
    hasAdsFreeBenefit: Boolean,
    fontSizeState: TextUnit,
    isSheetVisible: Boolean,
    pagerState: PagerState,
    listState: LazyListState,
    state: DetailNewsState,
    id: Int,
    section: String,
    url: String,
    totalComment: Int
) {
    // While the font-size sheet is open, back closes the sheet instead of leaving the article.
    BackHandler(enabled = isSheetVisible) {
        appState.coroutineScope.launch {
            bottomSheetState.hide()
            detailViewModel.setSheetVisible(false)
        }
    }
    // A sheet closed by a swipe or a tap outside clears the flag, so it can be opened again.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            detailViewModel.setSheetVisible(false)
        }
    }
    val fontSize = rememberUpdatedState(fontSizeState)
    val stateDelegate = rememberUpdatedState(state)
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            content = DetailNewsLazyListContent(
                hasAdsFreeBenefit, homeViewModel, appState, 0, detail, fontSize, pagerState, stateDelegate
            )
        )
        Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            FloatingComment(totalComment, remember(appState, id, section, url) { CommentNavigation(appState, id, section, url) })
        }
    }
}
