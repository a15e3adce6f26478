/*
 * Draws one comment card with its replies for a video comment list, using Jetpack Compose. The top
 * bubble shows an avatar, the name, a relative time and the comment text, which folds to three
 * lines. Below it, a row holds the like and reply buttons and a like count, then a reply section.
 * Three remembered flags control it: one for the main text, one for whether the replies are open,
 * and one for each reply's text. The card never changes its `comment` itself. Likes and replies go
 * to the caller's lambdas, and loading more replies goes to `CommentViewModel`, so what appears
 * always comes from the `comment` passed in.
 */
package mobile.android.tribun.tribunkit.components.comment

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.ReplyX
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.tribunkit.components.CircleImage
import mobile.android.tribun.tribunkit.helper.Util
import mobile.android.tribun.tribunkit.themes.TribunColor
import mobile.android.tribun.tribunkit.themes.BlackSubtitle as blackSubtitle
import mobile.android.tribun.tribunkit.themes.TribunBlueLigtest as tribunBlueLigtest
import mobile.android.tribun.tribunkit.themes.TribunPrimary as tribunPrimary

/**
 * `likeAction` and `replyAction` act on the whole comment, and `likeReplyAction` gets the exact
 * `ReplyX` that was tapped. All three do nothing by default. `model` falls back to
 * `hiltViewModel()`, which gets the view model from the nearest ViewModelStoreOwner. It is used
 * only by the "Lihat Selanjutnya" link at the end.
 */
@Composable
fun CommentItemVideo(
    comment: CommentX,
    likeAction:() -> Unit = {},
    replyAction:() -> Unit = {},
    likeReplyAction:(ReplyX) -> Unit = {},
    model : CommentViewModel = hiltViewModel(),
){
    // Holds whether the main comment text is expanded. It starts false and is kept across
    // recompositions. Only the "Lihat Selengkapnya"/"Lihat Sedikit" toggle under the main text
    // flips it.
    val expanded = remember { mutableStateOf(false) }
    // Each reply keeps its own expand flag inside the reply loop below, so tapping
    // "Lihat Selengkapnya" on one reply opens or closes only that reply's long text.
    val isExpandedReply = remember { mutableStateOf(false) }
    // Replies start open only when the list exists and has fewer than two items. One reply is
    // shown at once, while two or more stay behind "Lihat N Balasan". Because `remember` has no
    // key, this start value is worked out once, and a later `comment` with a different reply count
    // does not reset it.
    val showAllReply = remember { mutableStateOf(comment.reply != null && (comment.reply?.size ?: 0) < 2) }
    // The avatar value comes from the first character of the user's name. A null or empty name
    // falls back to 'a', so the top comment always gets an avatar. Replies skip the avatar in that
    // case instead.
    val bg = Util.getAvatarColor(
        comment.userFullname?.firstOrNull() ?: 'a'
    )
    // Read once here so the same context can go to every `CircleImage` call, including the avatars
    // inside the reply loop.
    val context = LocalContext.current

    Column {
        Row(modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 10.dp)
        ) {
            // The avatar is pinned to the top of the row, so it stays level with the name when the
            // text bubble grows. Its click handler does nothing.
            CircleImage(
                modifier = Modifier.align(alignment = Alignment.Top),
                urlImage = bg,
                context = context,
                onClick = {},
                size = 40.dp
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
            ) {
                Box(modifier = Modifier
                    .background(Color(0xF9F9F9FA), RoundedCornerShape(20.dp))
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .fillMaxWidth()){
                    Column {
                        val name = comment.userFullname ?: "-"
                        // A missing creation time gives an empty string. The bullet separator in
                        // `timeStr` is still built, so the header then ends in a bare "  •  ".
                        val time = comment.commentCrt?.let { Util.formatRelativeTime(it) } ?: ""
                        val timeStr = "  \u2022  $time"
                        // `Row` measures unweighted children first. The time text therefore always
                        // keeps its full width, and the name, weighted with fill = false, gets
                        // what is left and is cut to one line with an ellipsis.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Nama
                            Text(
                                text = name,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .padding(end = 4.dp),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                lineHeight = 24.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.headlineSmall
                            )
                            Text(
                                text = timeStr,
                                modifier = Modifier
                                    .wrapContentWidth(Alignment.End),
                                color = TribunColor.inActive,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 24.sp,
                                style = MaterialTheme.typography.headlineSmall,
                            )
                        }
                        // When collapsed, the text is capped at three lines with an ellipsis. When
                        // expanded, `maxLines` becomes `Int.MAX_VALUE` and overflow turns to
                        // Visible, so the whole text shows.
                        Text(
                            text = comment.commentText ?: "-",
                            modifier = Modifier
                                .padding(top = 10.dp),
                            color = TribunColor.blackSubtitle,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            overflow = if (expanded.value) TextOverflow.Visible else TextOverflow.Ellipsis,
                            maxLines = if (expanded.value) Int.MAX_VALUE else 3,
                            lineHeight = 24.sp,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        if (comment.commentText != null){
                            // Whether the toggle appears depends on the character count, not on
                            // the lines drawn. Text of 100 or more characters always gets the
                            // toggle, even if it fits in three lines. Text of 99 characters never
                            // gets it, even if it wraps past three lines and is cut off.
                            if (comment.commentText!!.length >= 100){
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = if (expanded.value) "Lihat Sedikit" else "Lihat Selengkapnya",
                                        modifier = Modifier.clickable {
                                            // Flipping the state recomposes the text above with
                                            // the new `maxLines`, and changes this label and the
                                            // arrow icon along with it.
                                            expanded.value = !expanded.value
                                        },
                                        color = TribunColor.blueTribun,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        style = MaterialTheme.typography.headlineSmall
                                    )
                                    Icon(
                                        imageVector = if (expanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                                        contentDescription = if (expanded.value) "show_less" else "read_more",
                                        tint = TribunColor.blueTribun
                                    )
                                }
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Row{
                        // A value of exactly 1 marks the comment as liked by the current user. The
                        // button then gets the `tribunBlueLigtest` background and the
                        // `tribunPrimary` text color. Any other value, null included, shows the
                        // plain style. Tapping only calls `likeAction`, so the highlight changes
                        // only when a new `comment` arrives with an updated flag.
                        val isOwnerLike = comment.isOwnerLike
                        Box(
                            modifier = Modifier
                                .background(
                                    if (isOwnerLike == 1) tribunBlueLigtest else Color(0xF9F9F9FA),
                                    RoundedCornerShape(20.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .clickable { likeAction() },
                        ){
                            Text(
                                text = "Suka", color = if (isOwnerLike == 1) tribunPrimary else blackSubtitle
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // The reply button has no state of its own. It always looks the same and
                        // only passes the tap to `replyAction`.
                        Box(
                            modifier = Modifier
                                .background(
                                    Color(0xF9F9F9FA),
                                    RoundedCornerShape(20.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .clickable { replyAction() },
                        ){
                            Text(
                                text = "Balas", color = blackSubtitle
                            )
                        }
                    }
                    // The count shows only when it is non-null and non-zero. For example, 3 gives
                    // "3 Suka", while 0 or null leave the right side of the row empty.
                    if (comment.likesC != null){
                        if (comment.likesC != 0){
                            Text(
                                text = "${comment.likesC} Suka"
                            )
                        }
                    }
                }
                //Reply
                if (!comment.reply.isNullOrEmpty()){
                    // This single link switches between the two reply states. It shows "Tutup
                    // Balasan" while replies are open and "Lihat N Balasan" while they are closed.
                    // The whole block is skipped when `reply` is null or empty.
                    if (showAllReply.value){
                        Text(
                            text = "Tutup Balasan",
                            modifier = Modifier
                                .clickable {
                                    showAllReply.value = false
                                }
                                .padding(horizontal = 80.dp),
                            color = TribunColor.blueTribun,
                            fontWeight = FontWeight(400)
                        )
                    }else{
                        // N comes from `replyC`, not from the loaded list. With `replyC` = 12 and
                        // two replies loaded, the link reads "Lihat 12 Balasan", and null shows 0.
                        Text(
                            text = "Lihat ${comment.replyC ?: 0} Balasan",
                            modifier = Modifier
                                .clickable {
                                    showAllReply.value = true
                                }
                                .padding(horizontal = 80.dp),
                            color = TribunColor.blueTribun,
                            fontWeight = FontWeight(400)
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                }
                //Reply Detail
                if (showAllReply.value){
                    comment.reply?.let {
                        it.forEach { reply ->
                            val isExpandedReply = remember(reply) { mutableStateOf(false) }
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 10.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ){
                                // This fixed 50dp spacer indents every reply under the parent
                                // comment's avatar.
                                Box(Modifier.width(50.dp))
                                // Unlike the top comment, there is no 'a' fallback here. A reply
                                // with a null or empty name gets null, and its avatar is left out
                                // of the row.
                                val avatarColor = reply.userFullname?.firstOrNull()?.let { initial ->
                                    Util.getAvatarColor(
                                        initial
                                    )
                                }
                                if (avatarColor != null) {
                                    CircleImage(
                                        modifier = Modifier.align(alignment = Alignment.Top),
                                        urlImage = avatarColor,
                                        context = context,
                                        onClick = {},
                                        size = 40.dp
                                    )
                                }
                                Column(
                                    modifier = Modifier.padding(horizontal = 10.dp)
                                ){
                                    Box(
                                        modifier = Modifier
                                            .background(Color(0xF9F9F9FA), RoundedCornerShape(20.dp))
                                            .padding(horizontal = 10.dp, vertical = 10.dp)
                                            .fillMaxWidth(),
                                    ){
                                        Column {
                                            // Replies fall back to an empty string for a missing
                                            // name or text, while the top comment uses "-". A
                                            // nameless reply therefore shows only the time
                                            // separator in its header.
                                            val name = reply.userFullname ?: ""
                                            val time = reply.commentCrt?.let { Util.formatRelativeTime(it) } ?: ""
                                            val timeStr = "  \u2022  $time"
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // Nama
                                                Text(
                                                    text = name,
                                                    modifier = Modifier
                                                        .weight(1f, fill = false)
                                                        .padding(end = 4.dp),
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(700),
                                                    lineHeight = 24.sp,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    style = MaterialTheme.typography.headlineSmall
                                                )
                                                Text(
                                                    text = timeStr,
                                                    modifier = Modifier
                                                        .wrapContentWidth(Alignment.End),
                                                    color = TribunColor.inActive,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(400),
                                                    lineHeight = 24.sp,
                                                    style = MaterialTheme.typography.headlineSmall,
                                                )
                                            }
                                            Text(
                                                text = reply.commentText ?: "",
                                                modifier = Modifier
                                                    .padding(top = 10.dp),
                                                color = TribunColor.blackSubtitle,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight(400),
                                                overflow = if (isExpandedReply.value) TextOverflow.Visible else TextOverflow.Ellipsis,
                                                maxLines = if (isExpandedReply.value) Int.MAX_VALUE else 3,
                                                lineHeight = 24.sp,
                                                style = MaterialTheme.typography.headlineSmall
                                            )
                                            // Same 100-character rule as the main comment, but
                                            // null text counts as length 0, so no `!!` is needed.
                                            // It toggles only this reply's flag.
                                            if ((reply.commentText?.length ?: 0) >= 100){
                                                Row(verticalAlignment = Alignment.CenterVertically) {
                                                    Text(
                                                        text = if (isExpandedReply.value) "Lihat Sedikit" else "Lihat Selengkapnya",
                                                        modifier = Modifier.clickable {
                                                            isExpandedReply.value = !isExpandedReply.value
                                                        },
                                                        color = TribunColor.blueTribun,
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight(400),
                                                        style = MaterialTheme.typography.headlineSmall
                                                    )
                                                    Icon(
                                                        imageVector = if (isExpandedReply.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                                                        contentDescription = if (isExpandedReply.value) "show_less" else "read_more",
                                                        tint = TribunColor.blueTribun
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 5.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ){
                                        Row {
                                            // Replies use the same liked styling as the top
                                            // comment when `isOwnerLike` is 1. They have only a
                                            // like button, with no reply button, and the tapped
                                            // `ReplyX` is passed up to the caller.
                                            val isOwnerLike = reply.isOwnerLike
                                            Box(
                                                modifier = Modifier
                                                    .background(
                                                        if (isOwnerLike == 1) tribunBlueLigtest else Color(0xF9F9F9FA),
                                                        RoundedCornerShape(20.dp)
                                                    )
                                                    .padding(horizontal = 10.dp, vertical = 10.dp)
                                                    .clickable { likeReplyAction(reply) },
                                            ) {
                                                Text(
                                                    text = "Suka",
                                                    color = if (isOwnerLike == 1) tribunPrimary else blackSubtitle
                                                )
                                            }
                                        }
                                        // Same rule as the comment's like count: the text shows
                                        // only when `likesC` is neither null nor zero.
                                        if (reply.likesC != null){
                                            if (reply.likesC != 0){
                                                Text(
                                                    text = "${reply.likesC} Suka"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                //Reply Detail Lain Nya
                if (showAllReply.value && !comment.reply.isNullOrEmpty()){
                    // This gives the number of replies the server counts but the list does not yet
                    // hold. For example, `replyCountC` 12 minus 10 loaded gives 2, so the link
                    // shows. When everything is loaded, or `replyC` is null, the value is zero or
                    // less and the link is hidden.
                    val remainingReplies = (comment.replyC?.toInt() ?: 0) - comment.reply!!.size
                    if (remainingReplies > 0){
                        Text(
                            text = "Lihat Selanjutnya",
                            modifier = Modifier
                                .clickable {
                                    // The last loaded reply's `replyCommentId` is logged and then
                                    // passed to the view model with a limit of 10. If that id is
                                    // null, the log shows "null" and no request is made.
                                    Log.d("CommentItem", comment.reply!![comment.reply!!.size - 1].replyCommentId.toString())
                                    comment.reply!![comment.reply!!.size - 1].replyCommentId?.let {
                                        // This call needs `comment.commentId` to be non-null,
                                        // because of the `!!`. Nothing is returned to this
                                        // function, so any newly loaded replies appear only
                                        // through a later `comment` whose `reply` list holds them.
                                        model.getListReplyVideoXAction(
                                            commentId = comment.commentId!!,
                                            replyCommentId = it,
                                            limit = 10,
                                        )
                                    }

                                }
                                .padding(horizontal = 80.dp),
                            color = TribunColor.blueTribun,
                            fontWeight = FontWeight(400),
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                    }
                }
            }
        }
        // Drawn after the comment and all its replies, so each card, with its replies, is closed
        // off by a single line.
        Divider(thickness = 1.dp, color = TribunColor.dividerBorder)
    }
}
