/*
 * Shows the saved news and video bookmarks, with a bottom sheet that offers to delete the selected
 * ones. BookmarkScreen collects the two bookmark states from the view model as Compose state and
 * shows a short snackbar whenever either state's message changes. It then wraps
 * BookmarkScreenContent in a modal bottom sheet whose content is BottomSheetDelete. The same sheet
 * state object goes to both the content and the sheet. Tapping the sheet's row launches
 * deleteBookmarkSelection in a coroutine with the view model and that sheet state.
 */
package mobile.android.tribun.ui.screens.bookmark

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.ui.theme.BlackSubtitle as blackSubtitle

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun BookmarkScreen(
    appState: DorvanoAppState = rememberAppState(),
    bottomSheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        ),
    bookmarkViewModel: BookmarkViewModel = hiltViewModel()
){
    // The pager starts on page 0 and is handed to BookmarkScreenContent, which drives the pages.
    val pagerState = rememberPagerState(initialPage = 0)
    val stateNews by bookmarkViewModel.stateBookmarkNews.collectAsState()
    val stateVideo by bookmarkViewModel.stateBookmarkVideo.collectAsState()

    // Keyed on the message text, so this effect reruns only when the text changes, and the same
    // message arriving twice in a row does not show again. A null message shows nothing. A
    // non-null message must come with a non-null isError, because of the !! below. The snackbar's
    // action label is "success" when isError is false and "failed" otherwise.
    LaunchedEffect(stateNews.message) {
        Log.d("BookmarkScreen", "message: $stateNews")
        if(stateNews.message != null){
            appState.snackbarHostState
                .showSnackbar(
                    stateNews.message!!,
                    if(!stateNews.isError!!) "success" else "failed",
                    duration = SnackbarDuration.Short
                )

        }
    }

    // Follows the same rules as the news effect, but for the video bookmark state, so each state
    // raises its own snackbar.
    LaunchedEffect(stateVideo.message) {
        Log.d("BookmarkScreen", "video: $stateVideo")
        if(stateVideo.message != null){
            appState.snackbarHostState
                .showSnackbar(
                    stateVideo.message!!,
                    if(!stateVideo.isError!!) "success" else "failed",
                    duration = SnackbarDuration.Short
                )

        }
    }

    Surface(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {

        // The sheet starts hidden because of the initial value set in the parameters. Only the
        // sheet's top corners are rounded, by 16 dp.
        ModalBottomSheetLayout(
            sheetContent =  {
                BottomSheetDelete(bottomSheetState = bottomSheetState)
               },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = 16.dp, topEnd = 16.dp
            )
        ) {
            // The content gets the same sheet state as the layout, so whatever it does to that
            // state opens or closes this sheet.
            BookmarkScreenContent(pagerState, appState, bottomSheetState)

        }

    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetDelete(
    appState: DorvanoAppState = rememberAppState(),
    bottomSheetState: ModalBottomSheetState,
    bookmarkViewModel: BookmarkViewModel = hiltViewModel()
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.clickable { appState.coroutineScope.launch {
                deleteBookmarkSelection(bookmarkViewModel, bottomSheetState)
            } },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is empty.
            Icon(painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = ""
                ,tint = blackSubtitle)
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = "Hapus tersimpan"
                , color = blackSubtitle
                , fontSize = 14.sp
                , fontWeight = FontWeight.W400
                , style = MaterialTheme.typography.bodySmall)
        }

        // Adds 10 dp of space below the delete row inside the centered column.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
