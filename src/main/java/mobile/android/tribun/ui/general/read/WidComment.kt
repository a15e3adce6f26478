/*
 * Renders an article's comment section with Jetpack Compose. WidComment takes a nullable list of
 * Komentar, prints a count header, and draws each comment as an ItemComment followed by its
 * replies as indented ItemReply rows. Both item composables share one layout: avatar, name,
 * relative time, a menu or close icon, and body text that collapses beyond 48 characters. Each
 * item keeps its own remembered expand flag. No data is changed here; every user action leaves
 * through the callbacks, so the caller decides what a menu tap, a close tap or the full-comment
 * button does.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R
import mobile.android.tribun.model.Komentar
import mobile.android.tribun.model.ReplyItem
import mobile.android.tribun.ui.general.CircleImage
import mobile.android.tribun.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.utils.Util

/**
 * Lays out the header, the comment list and the empty-state text in one column. A null list is
 * handled like an empty one, so the header reads a count of 0 and the invitation to comment
 * appears.
 */
@Composable
fun WidComment(
    modifier: Modifier,
    list: List<Komentar>?,
    onFullComment: () -> Unit,
    onCommentMenu: (k: Komentar) -> Unit,
    onCommentMenureply: (k: Komentar,reply: ReplyItem) -> Unit,
    onCallback: (action: String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Text(
            text = "Komentar (${list?.size ?: 0})",
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        )
        Column(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)) {
            // Each comment is drawn with the default showMore of true, so it shows the menu icon
            // and its onCallback is not triggered from this list.
            list?.onEachIndexed { i, k ->
                ItemComment(k, onCommentMenu = onCommentMenu, onCallback = onCallback)
                // The reply block is composed only when reply is non-null and has at least one
                // item; a null reply list makes the comparison with true false.
                if(k.reply?.isNotEmpty() == true){
                    // Replies are indented by 32dp, the same width as the avatar, so a reply's
                    // avatar starts where the parent's name column begins.
                    Column (modifier = Modifier.padding(start = 32.dp)){
                        k.reply?.onEachIndexed{ i,reply ->
                            ItemReply(reply,{ onCommentMenureply(k,reply) },true,{})
                        }
                    }

                }
            }


         }
        if (list == null || list.isEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 0.dp, vertical = 8.dp), text = "Yuk, jadi yang pertama komentar",
                fontSize = 16.sp, fontWeight = FontWeight.Bold,
            )
        }
        // The full-comment button is composed even when the list is empty, and it only calls
        // onFullComment; it is styled as a white button with a blue theme border and content
        // colour.
        Button(
            onClick = onFullComment, modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, blueTribun), colors = ButtonDefaults.buttonColors(
                containerColor = Color.White, contentColor = blueTribun
            )
        ) {
        }

    }
}

/**
 * Draws one top-level comment row. showMore chooses between a menu icon that passes the Komentar
 * to onCommentMenu and a close icon that sends the string "close" to onCallback.
 */
@Composable
fun ItemComment(komentar: Komentar, onCommentMenu: (k: Komentar) -> Unit, showMore:Boolean=true, onCallback: (action: String) -> Unit,) {
    // The expand flag survives recomposition but not removal from the composition, so a comment
    // starts collapsed each time it enters the screen.
    val showExpandText = remember { mutableStateOf(false) }
    Row(modifier = Modifier
        .fillMaxWidth()) {

        // The avatar image is loaded from a URL built with the user's full name inserted as a
        // query value; tapping the avatar does nothing.
        CircleImage(
            urlImage = "https://ui-avatars.com/api/?name=${komentar.userFullname}&background=9fe3e0",
            context = LocalContext.current, onClick = { }, size = 32.dp
        )
        Column() {
            Row(Modifier.fillMaxWidth(),horizontalArrangement =Arrangement.SpaceBetween) {
                Row(modifier = Modifier.height(32.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "${komentar.userFullname}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // commentTime is multiplied by 1000 before formatting, so a value of 120
                    // reaches Util.epochToPretty as 120000. A null time shows the fallback text
                    // instead.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = "  • ${
                            komentar.commentTime?.let { Util.epochToPretty(it * 1000) } ?: " Baru-baru ini"
                        }",
                        color = Color.LightGray,
                        fontSize = 12.sp,
                    )
                }
                // Without braces, the if covers only the IconButton call, and the else binds to
                // that if.
                if(showMore)
                IconButton(onClick = { onCommentMenu(komentar) }) {
                    Icon(
                        modifier = Modifier
                            .height(18.dp)
                            .width(18.dp),
                        tint = Color.Gray,
                        painter = painterResource(R.drawable.more_vert_24px),
                        contentDescription = "mau mundur"
                    )

                } else{
                    IconButton(onClick = {onCallback("close")}){
                        Icon(
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                            ,
                            tint = Color.Gray,
                            painter = painterResource(R.drawable.ic_close_black_24dp),
                            contentDescription = "mau mundur"
                        )
                    }
                }

            }

            // Only text longer than 48 characters gets the expand toggle. A 60-character comment
            // first shows its first 48 characters plus an ellipsis. Text of exactly 48 characters,
            // and a null text, take the else branch and are shown as is.
            if (komentar.commentText?.length != null && komentar.commentText!!.length > 48) {
                // While collapsed, the truncated text and the expand link are composed directly
                // without animation, and they vanish at once when the flag becomes true.
                if (!showExpandText.value) {

                    Text(
                        text = komentar.commentText!!.substring(0, 48) + "...",
                        modifier = Modifier.padding(
                            horizontal = 0.dp,
                            vertical = 8.dp
                        ), color = Color(0xFF52575C)
                    )
                    Row(
                        Modifier.clickable {
                            showExpandText.value = true
                        },
                    ) {
                        Text(
                            text = "Lihat selengkapnya",
                            color = Color(0xFF0066B3)
                        )
                    }
                }
                // The full text and the collapse link animate in and out with the flag. On
                // collapse, the truncated preview reappears immediately while this block is still
                // animating away.
                AnimatedVisibility(visible = showExpandText.value) {
                    Column() {
                        Text(
                            text = "${komentar.commentText}",
                            modifier = Modifier.padding(
                                horizontal = 0.dp,
                                vertical = 8.dp
                            ), color = Color(0xFF52575C)
                        )
                        Row(
                            Modifier.clickable {
                                showExpandText.value = false
                            },
                        ) {
                            Text(
                                text = "Lihat lebih sedikit",
                                color = Color(0xFF0066B3)
                            )
                        }
                    }

                }
            } else {
                Text(
                    text = "${komentar.commentText}",
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 8.dp
                    ), color = Color(0xFF52575C)
                )
            }
        }
    }
    // The divider sits outside the Row, so it spans the full width under the avatar and text, with
    // 16dp above and below.
    Divider(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = 16.dp
        )
    )
}
/**
 * Mirrors ItemComment for a ReplyItem, with the same 48-character truncation and its own expand
 * flag; onCommentMenu receives the reply itself rather than a Komentar.
 */
@Composable
fun ItemReply(reply: ReplyItem, onCommentMenu: (reply: ReplyItem) -> Unit, showMore:Boolean=true, onCallback: (action: String) -> Unit,) {
    val showExpandText = remember { mutableStateOf(false) }
    Row(modifier = Modifier
        .fillMaxWidth()) {

        CircleImage(
            urlImage = "https://ui-avatars.com/api/?name=${reply.userFullname}&background=9fe3e0",
            context = LocalContext.current, onClick = { }, size = 32.dp
        )
        Column() {
        Row(Modifier.fillMaxWidth(),horizontalArrangement =Arrangement.SpaceBetween) {
            Row(modifier = Modifier.height(32.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "${reply.userFullname}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The Long literal 1000L makes an Int or Long commentTime multiply as Long, so 120
                // becomes 120000L before formatting.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = "  • ${
                        reply.commentTime?.let { Util.epochToPretty(it * 1000L) } ?: " Baru-baru ini"
                    }",
                    color = Color.LightGray,
                    fontSize = 12.sp,
                )
            }
            if(showMore)
                IconButton(onClick = { onCommentMenu(reply) }) {
                    Icon(
                        modifier = Modifier
                            .height(18.dp)
                            .width(18.dp),
                        tint = Color.Gray,
                        painter = painterResource(R.drawable.more_vert_24px),
                        contentDescription = "mau mundur"
                    )

                } else{
                IconButton(onClick = {onCallback("close")}){
                    Icon(
                        modifier = Modifier
                            .height(16.dp)
                            .width(16.dp)
                        ,
                        tint = Color.Gray,
                        painter = painterResource(R.drawable.ic_close_black_24dp),
                        contentDescription = "mau mundur"
                    )
                }
            }

        }

        // Uses the same threshold as ItemComment: more than 48 characters gets the collapsed
        // preview and the expand link.
        if (reply.commentText?.length != null && reply.commentText!!.length > 48) {
            if (!showExpandText.value) {

                Text(
                    text = reply.commentText!!.substring(0, 48) + "...",
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 8.dp
                    ), color = Color(0xFF52575C)
                )
                Row(
                    Modifier.clickable {
                        showExpandText.value = true
                    },
                ) {
                    Text(
                        text = "Lihat selengkapnya",
                        color = Color(0xFF0066B3)
                    )
                }
            }
            // As in ItemComment, only the expanded block animates, while the collapsed preview
            // switches in and out instantly.
            AnimatedVisibility(visible = showExpandText.value) {
                Column() {
                    Text(
                        text = "${reply.commentText}",
                        modifier = Modifier.padding(
                            horizontal = 0.dp,
                            vertical = 8.dp
                        ), color = Color(0xFF52575C)
                    )
                    Row(
                        Modifier.clickable {
                            showExpandText.value = false
                        },
                    ) {
                        Text(
                            text = "Lihat lebih sedikit",
                            color = Color(0xFF0066B3)
                        )
                    }
                }

            }
        } else {
            Text(
                text = "${reply.commentText}",
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 8.dp
                ), color = Color(0xFF52575C)
            )
        }
    }
    }
    // Each reply ends with its own full-width divider, so a thread with two replies draws three
    // dividers in total, one under the parent comment.
    Divider(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = 16.dp
        )
    )
}

/**
 * Registered with the Compose tooling preview; it takes no parameters, as the preview tooling
 * expects.
 */
@Preview
@Composable
fun WidCommentPrev() {
}
