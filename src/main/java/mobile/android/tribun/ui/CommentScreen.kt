/*
 * Shows the comments for one article: a header with the article's image, headline, section and
 * age, then each comment with its replies indented beneath it, all in one scrolling column.
 * Tapping a comment or a reply stores the selection in DetailViewModel (commentState for the
 * comment, replyState for the reply) and opens a modal bottom sheet of actions. The sheet reads
 * that stored selection to choose between the comment and reply versions of each action. Comments
 * load through CommentViewModel when linkPage is set, and a successful delete passes the returned
 * message to onPost.
 */
package mobile.android.tribun.ui

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.model.Article
import mobile.android.tribun.ui.general.read.ItemComment
import mobile.android.tribun.ui.general.read.ItemReply
import mobile.android.tribun.viewmodels.AppViewModel
import mobile.android.tribun.viewmodels.CommentViewModel
import mobile.android.tribun.viewmodels.DetailViewModel

/**
 * Hosts the comment list and its action sheet. The composable owns only the sheet's open flag; the
 * selection lives in detailViewmodel so the sheet's actions can reach it.
 */
@Composable
fun CommentScreen(
    modifier: Modifier,
    linkPage: String?,
    model:CommentViewModel = hiltViewModel(),
    detailViewmodel: DetailViewModel,
    appViewModel: AppViewModel,
    onPost: (String)->Unit) {

    // Read in the sheet to compare the selected item's userId with mykompasId, and to get
    // tokenCheckUser for deletes.
    val userState = appViewModel.userState
    // rememberSaveable keeps the sheet's open state across configuration changes, not just across
    // recompositions.
    val openBottomSheet = rememberSaveable { mutableStateOf(false) }
    // While this stays false, the sheet uses BottomSheetDefaults.windowInsets; true would give it
    // zero insets.
    val insetsState = remember { mutableStateOf(false) }
    // Delete actions run in this scope, which is cancelled when CommentScreen leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    Column (
        modifier = modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(8.dp)
    ) {
        HeadComment(detailViewmodel.currentDetail, detailViewmodel.imageNews, detailViewmodel.section)
        model.listKomen.value.forEach {
            // Selecting a top-level comment stores a copy with isReply = false, so the sheet
            // treats it as a comment. It then flips the open flag, which opens the sheet when it
            // is closed.
            ItemComment(data = it, onComment = {
                    detailViewmodel.commentState.value = it.copy(isReply = false)
                Log.d("COMMENT", "->${detailViewmodel.commentState.value}")
                    openBottomSheet.value = !openBottomSheet.value
                }, onReply = {
                    detailViewmodel.commentState.value = null
                    detailViewmodel.replyState.value = null

                })
            // Replies are drawn only when the list is non-null and non-empty, indented 32dp under
            // their parent comment.
            if(!it.reply.isNullOrEmpty()){
                Column(modifier = Modifier.padding(start = 32.dp)) {
                    it.reply?.forEach {reply ->
                        ItemReply(reply!!, {
                            // Here `it` is still the parent comment, not the reply. commentState
                            // holds the parent with isReply = true, and the tapped reply goes into
                            // replyState, so the sheet needs both.
                            replyData->
                            detailViewmodel.commentState.value = it.copy(isReply = true)
                            detailViewmodel.replyState.value = replyData
                            Log.d("COMMENT", "REPLY ->${detailViewmodel.replyState.value}")
                            openBottomSheet.value = !openBottomSheet.value
                        }, true, {})
                    }
                }
            }
        }

    }

    // Keyed on linkPage, so the comments reload from page 1 whenever the link changes. A null link
    // loads nothing.
    LaunchedEffect(key1 = linkPage){
        if (linkPage != null) {
            model.callCommentStat(it = linkPage, page = 1)
        }
    }
    val insets =
        if (insetsState.value) WindowInsets(0, 0, 0, 0) else BottomSheetDefaults.windowInsets

    if (openBottomSheet.value) {

        // Dismissing clears both selections as well as closing the sheet, so the next open starts
        // with no leftover comment or reply.
        ModalBottomSheet(
            onDismissRequest = {
                detailViewmodel.commentState.value = null
                detailViewmodel.replyState.value = null
                openBottomSheet.value = false
                               },
            windowInsets = insets
        ) {
            Column {
                // isReply decides the target. A selected reply goes to setReply, and anything
                // else, including no selection, goes to setComment. The sheet closes at once,
                // whichever branch runs.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            if(detailViewmodel.commentState.value != null && detailViewmodel.commentState.value!!.isReply) {
                                detailViewmodel.setReply()
                            } else {
                                detailViewmodel.setComment()
                            }
                            openBottomSheet.value = false
                        }
                    )) {

                        Text(text = "Reply komentar")
                }
                Divider(modifier = Modifier.padding(8.dp))

                // Edit and delete are only offered to the author of the selected comment or reply
                if(
                    (!detailViewmodel.commentState.value!!.isReply && detailViewmodel.commentState.value!!.userId == userState.value!!.mykompasId) ||
                    (detailViewmodel.commentState.value!!.isReply && detailViewmodel.replyState.value != null && detailViewmodel.replyState.value!!.userId == userState.value!!.mykompasId)){
                    // Edit follows the same isReply routing as the reply row, choosing between
                    // setReplyUpdate and setCommentUpdate.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .clickable(interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if(detailViewmodel.commentState.value != null && detailViewmodel.commentState.value!!.isReply) {
                                    detailViewmodel.setReplyUpdate()
                                } else {
                                    detailViewmodel.setCommentUpdate()
                                }
                                openBottomSheet.value = false
                            }
                        )) {
                                    Text(text = "Edit komentar")
                    }
                    Divider(modifier = Modifier.padding(8.dp))

                    // Deleting is asynchronous and returns a pair: first says whether the delete
                    // succeeded, and second is the text handed to onPost. The sheet closes only on
                    // success. On failure it stays open with the selection kept.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .clickable(interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if(detailViewmodel.commentState.value != null && detailViewmodel.commentState.value!!.isReply){
                                    coroutineScope.launch {
                                        val isDelete = detailViewmodel.deleteReplyNews(appViewModel.userState.value!!.tokenCheckUser)
                                        if(isDelete.first){
                                            onPost(isDelete.second)
                                            openBottomSheet.value = false
                                        }
                                    }

                                } else {
                                    coroutineScope.launch {
                                        val isDelete = detailViewmodel.deleteNews(appViewModel.userState.value!!.tokenCheckUser)
                                        if(isDelete.first){
                                            onPost(isDelete.second)
                                            openBottomSheet.value = false
                                        }
                                    }
                                }
                            }
                        )) {
                                    Text(text = "Hapus komentar")
                    }
                    Divider(modifier = Modifier.padding(8.dp))
                }

                // Shown as a label only, with no click handler attached.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)){
                    Text("Laporkan sebagai spam")
                }
                Divider(modifier = Modifier.padding(8.dp))
                // Empty 20dp row that adds space below the last action.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .padding(8.dp)) {  }
            }
        }
    }
}

/**
 * Draws the article summary at the top of the comment list. It renders nothing while article is
 * null, so the header appears once the detail has loaded. The card takes 30% of the row's width.
 * The text column sits beside it, centred vertically.
 */
@Composable
fun HeadComment(
    article: Article?,
    photo: String?,
    section: String?
) {
    if(article!=null) {
        Row() {
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(100.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .align(Alignment.CenterVertically)
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Loads photo with a crossfade, shows the skeleton drawable until it arrives,
                    // and crops to fill the 100dp card.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(photo)
                            .crossfade(true).build(),
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(id = R.drawable.skeleton),
                        contentScale = ContentScale.Crop,
                        contentDescription = null
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(8.dp), verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "${article.headLine}",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                // Section and relative time share one grey line, separated by a bullet.
                Text(
                    text = "${section}  •  ${article.timeAgo}",
                    color = Color.LightGray,
                    style = TextStyle(fontSize = 14.sp)
                )
            }
        }

        Divider(modifier = Modifier.padding(8.dp))
    }
}

/**
 * Preview entry with an empty body, so it renders nothing.
 */
@Preview
@Composable
fun CommentScreenPrev() {
}
