/*
 * Renders the comment input bar at the bottom of a reading screen, in one of two layouts depending
 * on whether a user is signed in. Without a user it shows a non-editable placeholder pill, and a
 * tap anywhere on it calls onLogin. With a user it shows a text field bound to
 * AppViewModel.commentText and a send button. The button picks an action string from
 * DetailViewModel.commentState and hands it to AppViewModel.sendCommentNew. Other code sets
 * commentState before the user taps send, and that choice decides whether the text becomes a new
 * comment, a reply or an edit. CommentBarPrev stacks both layouts with fixed content for the
 * design preview.
 */
package mobile.android.tribun.ui.general.read

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import mobile.android.tribun.R
import mobile.android.tribun.model.User
import mobile.android.tribun.ui.theme.BlueTribun
import mobile.android.tribun.ui.theme.BorderGray
import mobile.android.tribun.utils.Util.noRipperClickable
import mobile.android.tribun.viewmodels.AppViewModel
import mobile.android.tribun.viewmodels.DetailViewModel

/**
 * The caller's modifier is applied only to the signed-out row. The focus manager defaults to the
 * composition's LocalFocusManager and is used only to clear focus after a send.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentBar(
    modifier: Modifier,
    user: User?,
    workManager: WorkManager,
    viewModel: AppViewModel,
    detailViewModel: DetailViewModel,
    onLogin: () -> Unit,
    onCallback: () -> Unit,
    manager: FocusManager = LocalFocusManager.current
) {
    // The work request id is collected with null as its initial value. workInfoState is keyed on
    // it, so it is recreated as null whenever the id changes.
    val workRequests by viewModel.workRequestId.collectAsState(null)
    val workInfoState = remember(workRequests) {
        mutableStateOf<WorkInfo?>(null)
    }

    // With no user, no text field is composed, so nothing can be typed or sent until onLogin leads
    // to a signed-in user.
    if (user == null){
        Column  (
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start,
            modifier = Modifier.background(Color.White)
        ){
            // The click modifier covers the whole row, including the fake field, so a tap anywhere
            // on it goes to onLogin.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment   = Alignment.Top,
                modifier = modifier.padding(8.dp)
                    .noRipperClickable {
                        onLogin.invoke()
                    }
            ){
                // Weights 6 and 1 split the row's free width 6:1 between the pill and the button
                // slot. For example, 350dp of free width gives 300dp and 50dp. The signed-in row
                // uses the same split.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.weight(6F).align(alignment = Alignment.CenterVertically)
                ){
                    // The fixed 56dp height and 24dp corners copy the look of the signed-in text
                    // field, so the bar keeps its size and shape after login.
                    Row(
                        modifier = Modifier
                            .height(56.dp)
                            .fillMaxWidth()
                            .background(
                                color = Color(0xFFE8E8E8),
                                shape = RoundedCornerShape(24.dp)
                            ),
                        verticalAlignment   = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ){
                        Text(
                            text = "Tulis komentar anda",
                            modifier = Modifier.padding(8.dp),
                            style = TextStyle(
                                color = Color(0xFFA0A4A8),
                                fontSize = 16.sp
                            )
                        )
                    }
                }
                IconButton(onClick = {

                }, modifier = Modifier.weight(1F)) {

                }
            }
        }
    } else {
        // The signed-in layout has two parts: an optional preview of the item being edited, then
        // the input row.
        Column  (
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start,
            ){

            // Show the comment or reply being edited above the input
            detailViewModel.commentState.value?.let { komen ->
                if (komen.from == "edit" || komen.from == "reply") {
                    // Only an edit shows a preview. When from is "reply" nothing is drawn here,
                    // but that mode still steers the send button.
                    if (komen.from == "edit") {
                        // When inner is false, the item is a top-level comment and commentState
                        // itself is drawn. When inner is true, replyState is read with a non-null
                        // assertion, so replyState has to be set whenever an inner edit is
                        // started.
                        if (!komen.inner) {
                            komen.commentText
                            ItemComment(komen, {}, false) {
                                // A "close" event from the preview clears both states. This
                                // removes the preview and puts the send button back in plain
                                // "comment" mode, but any typed text is kept.
                                if (it == "close") {
                                    detailViewModel.commentState.value = null
                                    detailViewModel.replyState.value = null
                                }
                            }
                        } else {
                            // The reply preview sends the same "close" event, which resets both
                            // states just like the comment preview.
                            ItemReply(detailViewModel.replyState.value!!, {}, false) {
                                if (it == "close") {
                                    detailViewModel.commentState.value = null
                                    detailViewModel.replyState.value = null
                                }
                            }
                        }
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment   = Alignment.Top,
                modifier = Modifier.padding(8.dp)
            ){

                // The field reads and writes AppViewModel.commentText, so the send button and its
                // icon see the same text. The focusRequester from DetailViewModel lets other code
                // put focus here, for example when an edit or a reply is started.
                OutlinedTextField(
                    value = viewModel.commentText.value,
                    onValueChange = { viewModel.commentText.value = it },
                    modifier = Modifier
                        .focusRequester(detailViewModel.focusRequester)
                        .weight(6F)
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterVertically)
                        .background(
                            color = Color(0xFFE8E8E8),
                            shape = RoundedCornerShape(24.dp)
                        ),
                    enabled = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp
                    ),
                    placeholder = {
                        Text(text = "Tulis komentar anda")
                    },
                    shape = RoundedCornerShape(24.dp),
                    visualTransformation = VisualTransformation.None,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = BlueTribun, unfocusedBorderColor = BorderGray
                    ),
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions.Default,
                    singleLine = true
                )
                // A click with an empty field does nothing. Text made only of spaces still counts
                // as non-empty and is sent.
                IconButton(onClick = {
                    if (viewModel.commentText.value.isNotEmpty()) {
                        Log.d("COMMENT sendComment", "dikirim")
                        // Worked cases: commentState null gives "comment". from="edit" with
                        // inner=false gives "update-comment". from="edit" with inner=true gives
                        // "update-reply". Any other non-null from, such as "reply", gives "reply".
                        if (detailViewModel.commentState.value != null){
                            if (detailViewModel.commentState.value!!.from == "edit") {
                                if (!detailViewModel.commentState.value!!.inner) {
                                    viewModel.sendCommentNew(workManager, detailViewModel, "update-comment")
                                } else  if (detailViewModel.commentState.value!!.inner) {
                                    viewModel.sendCommentNew(workManager, detailViewModel, "update-reply")
                                }

                            } else {
                                viewModel.sendCommentNew(workManager, detailViewModel, "reply")
                            }
                        } else {
                            viewModel.sendCommentNew(workManager, detailViewModel, "comment")
                        }
                        // The reset steps run after sendCommentNew has been called, so any
                        // synchronous read it makes of the text or of commentState still sees the
                        // values. Clearing commentState makes the next send a new comment.
                        // replyState is not reset here. onCallback runs last, after all state has
                        // been cleared.
                        manager.clearFocus()
                        viewModel.commentText.value = ""
                        detailViewModel.commentState.value = null
                        onCallback.invoke()
                    }
                },  modifier = Modifier.weight(1F)) {
                    // The gray drawable appears whenever the field is empty, which matches the
                    // cases where a click does nothing.
                    val img = if (viewModel.commentText.value.isNotEmpty()) R.drawable.send else R.drawable.send_gray
                    Icon(
                        painter = painterResource(img),
                        "send",
                        modifier = Modifier.size(42.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * A static preview that stacks the signed-out pill above the signed-in row, with no user, view
 * models or work manager. It uses 20dp corners and a plain border instead of CommentBar's 24dp
 * corners and theme border colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun CommentBarPrev() {

    Column  (
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
        modifier = Modifier.background(Color.White)
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment   = Alignment.Top,
            modifier = Modifier.padding(8.dp).noRipperClickable {

            }
        ){
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.weight(6F).align(alignment = Alignment.CenterVertically)
            ){
                Row(
                    modifier = Modifier.height(56.dp).fillMaxWidth().background(color = Color(0xFFE8E8E8), shape = RoundedCornerShape(size = 20.dp)),
                    verticalAlignment   = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    Text(text = "Tulis komentar anda", modifier = Modifier.padding(8.dp), style = TextStyle(fontSize = 16.sp))
                }
            }
            IconButton(onClick = {

            }, modifier = Modifier.weight(1F)) {

            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment   = Alignment.Top,
            modifier = Modifier.padding(8.dp)
        ){

            // The value is a fixed string and onValueChange ignores input, so the field does not
            // change when typed into during an interactive preview.
            OutlinedTextField(
                value = "Ini adalah teks",
                onValueChange = {

                },
                modifier = Modifier
                    .weight(6F)
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterVertically)
                    .background(
                        color = Color(0xFFE8E8E8),
                        shape = RoundedCornerShape(size = 20.dp)
                    )
                    .border(1.dp, Color(0xFFE8E8E8), RoundedCornerShape(20.dp)),
                enabled = true,
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp
                ),
                placeholder = {
                    Text(text = "Tulis komentar anda")
                },
                shape = RoundedCornerShape(20.dp),
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions.Default,
                keyboardActions = KeyboardActions.Default,
                singleLine = true

            )
            IconButton(onClick = {

            },modifier = Modifier.weight(1F)) {

            }
        }
    }
}
