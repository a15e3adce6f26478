/*
 * DetailScreen copies its route arguments into DetailViewModel, starts a detail load for the given
 * guid, and, while a user is signed in, hosts a modal bottom sheet of comment actions. Each sheet
 * action reads viewModel.commentState, and edit and delete may read replyState, so commentState
 * must be non-null while the sheet is open. Dismissing the sheet clears both states. Reply and
 * edit tag the comment copy with an origin marker before calling into the view model.
 * ErrorArticleScreen and LoadingScreen are separate full-area states, and the preview renders only
 * the theme.
 */
package mobile.android.tribun.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansato.mszprogressindicator.progressindicator.BallClipRotatePulseProgressIndicator
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.model.News
import mobile.android.tribun.ui.theme.BlueTribun
import mobile.android.tribun.ui.theme.DorvanoTheme
import mobile.android.tribun.viewmodels.AppViewModel
import mobile.android.tribun.viewmodels.DetailViewModel

/**
 * Renders nothing unless userState holds a user and openBottomSheet is true. The article body
 * itself is not composed here, so the visible output is only the comment action sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(
    modifier: Modifier,
    guid: String?,
    photo: String?,
    topic: String?,
    type: String?,
    site: String?,
    onLinkClicked: (String, String) -> Unit,
    onNewsSelected: (News) -> Unit,
    onFullComment: (String) -> Unit,
    viewModel: DetailViewModel,
    appViewModel: AppViewModel,
    onPost: (String?) -> Unit
) {
    // Holds the signed-in user; its mykompasId is compared against comment authors to decide which
    // actions appear.
    val userState = appViewModel.userState
    viewModel.uiState
    // These assignments run on every recomposition, before LaunchedEffect executes, so callDetail
    // always sees the current type, photo and site in the view model.
    viewModel.contentType = type
    viewModel.thumb = photo
    viewModel.site = site
    // rememberSaveable keeps the sheet's open flag across configuration changes such as rotation,
    // whereas zeroInsets uses plain remember and resets to false.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    var zeroInsets by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Logs on every recomposition, not just once per screen.
    Log.d("DETAIL ", "guid=$guid, photo=$photo, site=$site, type=$type")

    // Keyed on guid, so the load runs on first composition and restarts whenever guid changes; a
    // null guid triggers no request.
    LaunchedEffect(guid) {
        Log.d("DETAIL 2", "guid=$guid, photo=$photo, site=$site, type=$type")
        if (guid != null) {
            viewModel.callDetail(guid, type, site)
        }
    }

    // With zeroInsets true the sheet ignores system bars entirely; otherwise it uses Material's
    // default bottom-sheet insets.
    val windowInsets =
        if (zeroInsets) WindowInsets(0) else BottomSheetDefaults.windowInsets

    if (userState.value != null) {
        // Dismissing clears commentState and replyState before closing, so the next opening starts
        // with no stale selection.
        if (openBottomSheet) {
            // Bottom sheet content.
            ModalBottomSheet(
                onDismissRequest = {
                    viewModel.commentState.value = null
                    viewModel.replyState.value = null
                    openBottomSheet = false
                },
                windowInsets = windowInsets
            ) {
                Column {
                    // Marks the selected comment with from = "reply" before closing the sheet and
                    // calling replyComment, so the marker is already in place when replyComment
                    // runs. The !! throws if commentState is null when tapped.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    Log.d("COMMENT", "reply diklik")
                                    viewModel.commentState.value =
                                        viewModel.commentState.value!!.copy(from = "reply")
                                    openBottomSheet = false
                                    viewModel.replyComment()
                                })
                    ) {
                        Text(text = "Reply komentar", modifier = Modifier)
                    }
                    Divider(
                        modifier = Modifier
                            .padding(all = 8.dp)
                    )

                    // Edit and delete are only offered to the author of the comment or reply.
                    if (viewModel.commentState.value!!.userId == userState.value!!.mykompasId ||
                        (viewModel.replyState.value != null && viewModel.replyState.value!!.userId == userState.value!!.mykompasId)) {
                        // Edit follows the reply pattern with from = "edit". It is reachable only
                        // when the author check above matches either the comment or the reply.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(all = 8.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        Log.d("COMMENT", "edit diklik")
                                        viewModel.commentState.value =
                                            viewModel.commentState.value!!.copy(from = "edit")
                                        openBottomSheet = false
                                        viewModel.editComment()
                                    })
                        ) {
                            Text(text = "Edit komentar")
                        }
                        Divider(
                            modifier = Modifier
                                .padding(all = 8.dp)
                        )
                        // The launched coroutine only logs. The actual deletion, the in-progress
                        // message passed to onPost and the sheet closing all run in
                        // invokeOnCompletion, after that job finishes. invokeOnCompletion also
                        // fires if the job is cancelled.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(all = 8.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        scope
                                            .launch {
                                                Log.d("COMMENT", "deleteComment")
                                            }
                                            .invokeOnCompletion {
                                                // Passes the current urlPage from AppViewModel,
                                                // which may be null if it has not been set.
                                                viewModel.deleteComment(appViewModel.urlPage.value)
                                                onPost("Menghapus komentar dalam proses")
                                                openBottomSheet = false
                                            }
                                    })
                        ) {
                            Text(text = "Hapus komentar", modifier = Modifier)
                        }
                        Divider(
                            modifier = Modifier
                                .padding(all = 8.dp)
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = 8.dp)
                    ) {
                        Text(text = "Laporkan sebagai spam", modifier = Modifier)
                    }
                    Divider(
                        modifier = Modifier
                            .padding(all = 8.dp)
                    )
                    // An empty fixed-height row that acts as bottom spacing below the last action.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .padding(all = 8.dp)
                    ) {

                    }
                }
            }
        }
    }
}

/**
 * Centres a connection-error icon above a message inside whatever bounds the caller's modifier
 * gives.
 */
@Composable
private fun ErrorArticleScreen(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_connection_error),
            contentDescription = ""
        )
        Text(
            text = "Terjadi Kesalahan",
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Appends a fixed 200dp size to the caller's modifier, so the indicator stays that size regardless
 * of the space offered.
 */
@Composable
internal fun LoadingScreen(modifier: Modifier) {
    BallClipRotatePulseProgressIndicator(
        modifier = modifier.size(200.dp),
        color = BlueTribun,
        ballDiameter = 40.dp
    )
}

/**
 * Wraps an empty DorvanoTheme, so the preview shows only the theme background and none of
 * DetailScreen.
 */
@Preview
@Composable
fun DetailPreview() {
    DorvanoTheme {
    }
}
