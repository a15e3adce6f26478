/*
 * Builds the bookmark screen from three view models for news, video and shorts bookmarks,
 * collecting each one's state with lifecycle awareness. It chooses the pager's opening tab from
 * the section value in BookmarkViewModel, or else from a JSON playlist string left in the previous
 * back stack entry's saved state, and then removes that entry. Whenever any of the three states
 * carries a message, a short snackbar shows it. The content sits inside a modal bottom sheet whose
 * only action, in BottomSheetDelete, launches deleteSelectedBookmarks with view models of the same
 * three types and the shared sheet state.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.rememberPagerState
import com.google.gson.Gson
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.ui.playlist.detail.NavigationPlaylistData

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun BookmarkScreen(
    appState : DorvanoAppState = rememberAppState(),
    bottomSheetState : ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    ),
    bookmarkViewModel : BookmarkViewModel = hiltViewModel(),
){
    // Unlike bookmarkViewModel, these two are not parameters, so callers cannot supply them and
    // they always come from hiltViewModel.
    val videoModel : BookmarkVideoViewModel = hiltViewModel()
    val shortsModel : BookmarkShortsViewModel = hiltViewModel()

    val newsState = bookmarkViewModel.stateBookmarkNews.collectAsStateWithLifecycle()
    val videoState = videoModel.stateBookmarkVideo.collectAsStateWithLifecycle()
    val shortsState = shortsModel.stateBookmarkShorts.collectAsStateWithLifecycle()
    val sectionToState = bookmarkViewModel.sectionTo.collectAsStateWithLifecycle()

    // remember has no keys, so the string is read and parsed only on first composition. A missing
    // key, or JSON that Gson rejects, leaves detailData null instead of crashing.
    val detailData = remember {
        val result = appState.navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("bookmarkSectionTo")

        result?.let {
            try {
                Gson().fromJson(it, NavigationPlaylistData::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    // Open the tab requested via sectionTo, otherwise derive it from the saved playlist's video type
    val initialPage = when (sectionToState.value?.toInt()) {
        // A sectionTo that is null, or that converts to anything other than 1 or 2, falls through
        // to the playlist data. For example, typeVideo "LANDSCAPE" opens page 1, "2" opens page 2,
        // and "PORTRAIT" or no data at all opens page 0.
        1 -> 1
        2 -> 2
        else -> if (detailData?.typeVideo == "LANDSCAPE") 1 else (detailData?.typeVideo?.toIntOrNull()?.takeIf { detailData?.typeVideo?.toIntOrNull() != null } ?: 0)
    }

    // initialPage is used only when the pager state is first created, so later changes to
    // sectionTo do not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage)

    // The section hint is read once, then dropped from the previous entry
    LaunchedEffect(Unit) {
        // This runs once, keyed on Unit. detailData was already captured by remember, so removing
        // the key afterwards does not clear it for this screen.
        appState.navController.previousBackStackEntry?.savedStateHandle?.remove<String>("bookmarkSectionTo")
    }

    // Keyed on the message text, the effect restarts, cancelling any snackbar still showing, when
    // a different message arrives. Repeating the same message does not show it again. The
    // actionLabel carries "success" or "failed" depending on isError.
    LaunchedEffect(newsState.value.message){
        Log.d("BookmarkScreen", "message: ${newsState.value}")
        if (newsState.value.message != null) {
            appState.snackbarHostState.showSnackbar(
                message = newsState.value.message!!,
                actionLabel = if (!newsState.value.isError!!) "success" else "failed",
                duration = SnackbarDuration.Short
            )
        }
    }


    // This follows the same pattern as the news snackbar, for the video bookmark state.
    LaunchedEffect(videoState.value.message){
        Log.d("BookmarkScreen", "video: ${videoState.value}")
        if (videoState.value.message != null) {
            appState.snackbarHostState.showSnackbar(
                message = videoState.value.message!!,
                actionLabel = if (!videoState.value.isError) "success" else "failed",
                duration = SnackbarDuration.Short
            )
        }
    }

    // This follows the same pattern again, for the shorts bookmark state.
    LaunchedEffect(shortsState.value.message){
        Log.d("BookmarkScreen", "shorts: ${shortsState.value}")
        if (shortsState.value.message != null) {
            appState.snackbarHostState.showSnackbar(
                message = shortsState.value.message!!,
                actionLabel = if (!shortsState.value.isError) "success" else "failed",
                duration = SnackbarDuration.Short
            )
        }
    }

    Surface(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {
        // The sheet content gets the same bottomSheetState as the layout, so the delete action can
        // act on the sheet it is shown in.
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetDelete(bottomSheetState = bottomSheetState)
            },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            // detailData is handed on together with the pager and sheet state.
            BookmarkContent(pagerState, appState, bottomSheetState, detailData)
        }
    }
}

/**
 * The sheet body is a single clickable delete row followed by a bottom gap. BookmarkScreen passes
 * only bottomSheetState, so appState here comes from this function's own rememberAppState call.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun BottomSheetDelete(
    appState : DorvanoAppState = rememberAppState(),
    bottomSheetState : ModalBottomSheetState,
    bookmarkViewModel : BookmarkViewModel = hiltViewModel(),
    videosViewModel : BookmarkVideoViewModel = hiltViewModel(),
    shortsViewModel : BookmarkShortsViewModel = hiltViewModel()
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // The click callback is not a coroutine, so deleteSelectedBookmarks is started
                    // in appState's coroutine scope. It receives all three view models and the
                    // sheet state.
                    appState.coroutineScope.launch {
                        deleteSelectedBookmarks(
                            videoModel = videosViewModel,
                            shortsModel = shortsViewModel,
                            model = bookmarkViewModel,
                            bottomSheetState = bottomSheetState
                        )
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = "",
                tint = blackSubtitle
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = "Hapus tersimpan",
                color = blackSubtitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This spacer leaves a 10 dp gap below the row inside the centred column.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
