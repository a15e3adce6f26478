/*
 * Renders one comment and its reply thread as a Compose column. The top part is the comment bubble
 * with avatar, name, relative time and text, followed by a like and reply row. Below it come an
 * optional list of replies and a link that pages in more of them. Content comes from the CommentX
 * passed in, and likes, replies and name taps go back through the callback parameters; only the
 * paging request goes straight to the CommentViewModel. UI state is held with remember: one expand
 * flag for the comment text, one flag for the reply thread, and one expand flag per reply, and
 * since nothing here stores a reply list, newly fetched replies appear only when the caller passes
 * an updated comment.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * Takes the comment to show plus callbacks: likeAction and replyAction act on the top-level
 * comment and receive nothing, while likeReplyAction gets the tapped ReplyX, so the caller decides
 * what a like or reply does. commentViewModel defaults to the Hilt-provided instance and is used
 * only to load more replies.
 */
@Composable
fun CommentItem(
    comment: CommentX,
    likeAction: () -> Unit = {},
    replyAction: () -> Unit = {},
    likeReplyAction: (ReplyX) -> Unit = {},
    commentViewModel: CommentViewModel = hiltViewModel(),
    // Given, a reply's author name becomes a tap target that hands over the reply.
    replyUserAction: ((ReplyX) -> Unit)? = null
) {
    // Whether the comment text is shown in full; it starts collapsed and lives as long as this
    // item stays in composition. The reply flag below also starts true for an empty list, but
    // nothing shows then because each reply section also checks that the list is non-empty.
    var isExpanded by remember { mutableStateOf(false) }
    // Replies are shown right away when there is only one of them
    var isShowAllReply by remember { mutableStateOf(if (comment.reply != null) (comment.reply?.size ?: 0) < 2 else false) }

    // Shared spacing for row, bubble and button padding.
    val padding = 10.dp
    // One rounded shape for every bubble and button so they match.
    val cornerShape = RoundedCornerShape(20.dp)
    // Fill for speech bubbles and for buttons in their idle state; a liked button swaps it for
    // tribunBlueLigtest.
    val backgroundBubble = Color(0xF9F9F9FA)
    // The colour is picked from the first character of the full name, with 'a' when the name is
    // null or empty, so a nameless comment still gets one; for a name starting with B, 'B' is
    // passed.
    val avatarColor = Util.getAvatarColor(
        if (!comment.userFullname.isNullOrEmpty()) comment.userFullname!!.first() else 'a'
    )
    // Read once and passed to every CircleImage, the reply avatars included.
    val context = LocalContext.current

    // Stacks, top to bottom: the comment row, the reply toggle, the replies, the load-more link
    // and a closing divider.
    Column {
        Row(
            modifier = Modifier.padding(padding)
        ) {
            // The colour goes in the urlImage slot, with an empty click handler and a 40dp size,
            // aligned to the top so it stays beside the name when the text grows.
            CircleImage(
                modifier = Modifier.align(Alignment.Top),
                urlImage = avatarColor,
                context = context,
                {},
                40.dp
            )
            // fillMaxWidth makes the bubble and the action row take all the width left after the
            // avatar.
            Column(
                modifier = Modifier
                    .padding(horizontal = padding)
                    .fillMaxWidth()
            ) {
                // Background comes before padding in the chain, so the fill covers the padded area
                // around the text.
                Box(
                    modifier = Modifier
                        .background(
                            color = backgroundBubble,
                            shape = cornerShape
                        )
                        .padding(
                            horizontal = padding,
                            vertical = padding
                        )
                        .fillMaxWidth()
                ) {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight with fill set to false lets the name take only the width it
                            // needs, but shrink and end in an ellipsis when long, so the timestamp
                            // beside it keeps its room.
                            Text(
                                text = comment.userFullname ?: "-",
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp,
                                lineHeight = 24.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                                    .weight(1f, false)
                                    .padding(end = 4.dp),
                                style = MaterialTheme.typography.headlineSmall,
                            )
                            // The bullet is printed even when commentCrt is null, leaving only the
                            // separator after the name.
                            Text(
                                text = "  •  ${
                                    comment.commentCrt?.let {
                                        Util.formatRelativeTime(it)
                                    } ?: ""
                                }",
                                color = TribunColor.inActive,
                                fontWeight = FontWeight.Normal,
                                fontSize = 16.sp,
                                lineHeight = 24.sp,
                                modifier = Modifier.wrapContentWidth(Alignment.End),
                                style = MaterialTheme.typography.headlineSmall,
                            )
                        }
                        // Collapsed text is capped at three lines with an ellipsis; expanded, it
                        // has no line limit.
                        Text(
                            text = comment.commentText ?: "-",
                            color = TribunColor.blackSubtitle,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            maxLines = if (isExpanded) Int.MAX_VALUE else 3,
                            overflow = if (isExpanded) TextOverflow.Visible else TextOverflow.Ellipsis,
                            modifier = Modifier.padding(top = padding),
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        // The toggle depends on a character count, not on lines: a 120-character
                        // comment gets it even if it fits in three lines, while a shorter one with
                        // many line breaks is cut with no way to expand.
                        if (comment.commentText != null && comment.commentText!!.length >= 100) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Tapping flips isExpanded, which changes maxLines above and swaps
                                // this label and the arrow icon together.
                                Text(
                                    text = if (isExpanded) "Lihat Sedikit" else "Lihat Selengkapnya",
                                    color = TribunColor.blueTribun,
                                    fontWeight = FontWeight.Normal,
                                    fontSize = 14.sp,
                                    modifier = Modifier.clickable {
                                        isExpanded = !isExpanded
                                    },
                                    style = MaterialTheme.typography.headlineSmall,
                                )
                                Icon(
                                    imageVector = if (isExpanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                                    contentDescription = if (isExpanded) "show_less" else "read_more",
                                    tint = TribunColor.blueTribun
                                )
                            }
                        }
                    }
                }
                // SpaceBetween keeps the buttons on the left and pushes the like count to the
                // right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 5.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // isOwnerLike equal to 1 marks the comment as liked by the current user,
                        // and any other value, null included, draws the idle style. Because
                        // clickable comes after padding, only the inner area reacts to taps, not
                        // the padded edge.
                        Box(
                            modifier = Modifier
                                .background(
                                    if (comment.isOwnerLike == 1) tribunBlueLigtest else backgroundBubble,
                                    cornerShape
                                )
                                .padding(
                                    horizontal = padding,
                                    vertical = padding
                                )
                                .clickable {
                                    // The like itself is left to the caller; this item never
                                    // changes isOwnerLike or likesC, so the highlight updates only
                                    // when a new comment is passed in.
                                    likeAction()
                                }
                        ) {
                            Text(
                                text = "Suka",
                                color = if (comment.isOwnerLike == 1) tribunPrimary else blackSubtitle
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // Reply button with fixed idle colours; it has no selected state.
                        Box(
                            modifier = Modifier
                                .background(backgroundBubble, cornerShape)
                                .padding(
                                    horizontal = padding,
                                    vertical = padding
                                )
                                .clickable { replyAction() }
                        ) {
                            Text(text = "Balas", color = blackSubtitle)
                        }
                    }
                    // The count shows only when likesC is non-null and non-zero: 3 gives "3 Suka",
                    // while null or 0 shows nothing.
                    comment.likesC?.let {
                        if (it != 0)
                            Text(
                                text = "${
                                    comment.likesC.toString()
                                } Suka"
                            )
                    }
                }
            }
        }
        // Shown only when at least one reply is loaded. The label counts replyC, the server total,
        // not the loaded list, so replyC 12 with 3 loaded reads "Lihat 12 Balasan", and a null
        // replyC reads 0.
        if (comment.reply?.isNullOrEmpty() == false) {
            Text(
                text = if (isShowAllReply) "Tutup Balasan" else "Lihat ${comment.replyC ?: 0} Balasan",
                color = TribunColor.blueTribun,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .clickable {
                        // clickable sits before the 80dp padding, so the padded space around the
                        // label is tappable too.
                        isShowAllReply = !isShowAllReply
                    }
                    .padding(
                        horizontal = 80.dp,
                        vertical = 0.dp
                    )
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        // Needs both the open flag and a non-empty list, which keeps the thread hidden when the
        // initial flag is true for an empty list.
        if (isShowAllReply && (comment.reply?.isNullOrEmpty() == false)) {
            comment.reply?.forEach { reply ->
                // Each reply keeps its own expand flag, so expanding one long reply leaves the
                // others as they are.
                var isExpandedReply by remember(reply) { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = padding,
                            vertical = padding
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Fixed spacer that indents each reply under the parent comment.
                    Box(modifier = Modifier.width(50.dp))
                    // Unlike the parent avatar there is no fallback letter: a reply with a null or
                    // empty name gets no avatar, and its bubble moves left into that space.
                    reply.userFullname?.toCharArray()?.getOrNull(0)?.let { Util.getAvatarColor(it) }
                        ?.let { color ->
                            CircleImage(
                                modifier = Modifier.align(Alignment.Top),
                                urlImage = color,
                                context = context,
                                {},
                                40.dp
                            )
                        }
                    Column(
                        modifier = Modifier.padding(horizontal = padding)
                    ) {
                        Box(
                            modifier = Modifier
                                .background(
                                    color = backgroundBubble,
                                    shape = cornerShape
                                )
                                .padding(
                                    horizontal = padding,
                                    vertical = padding
                                )
                                .fillMaxWidth()
                        ) {
                            Column {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A null name shows as empty here, where the parent shows "-".
                                    // Without replyUserAction, the extra Modifier adds nothing and
                                    // the name is not tappable.
                                    Text(
                                        text = reply.userFullname ?: "",
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 16.sp,
                                        lineHeight = 24.sp,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier
                                            .weight(1f, false)
                                            .padding(end = 4.dp)
                                            .then(if (replyUserAction != null) Modifier.clickable { replyUserAction(reply) } else Modifier),
                                        style = MaterialTheme.typography.headlineSmall,
                                    )
                                    // Same relative-time layout as the parent header, with the
                                    // bullet kept when commentCrt is null.
                                    Text(
                                        text = "  •  ${
                                            reply.commentCrt?.let {
                                                Util.formatRelativeTime(it)
                                            } ?: ""
                                        }",
                                        color = TribunColor.inActive,
                                        fontWeight = FontWeight.Normal,
                                        fontSize = 16.sp,
                                        lineHeight = 24.sp,
                                        modifier = Modifier.wrapContentWidth(Alignment.End),
                                        style = MaterialTheme.typography.headlineSmall,
                                    )
                                }
                                // Follows the same three-line rule as the comment, driven by this
                                // reply's own flag; a null text shows empty.
                                Text(
                                    text = reply.commentText ?: "",
                                    color = TribunColor.blackSubtitle,
                                    fontWeight = FontWeight.Normal,
                                    fontSize = 16.sp,
                                    lineHeight = 24.sp,
                                    maxLines = if (isExpandedReply) Int.MAX_VALUE else 3,
                                    overflow = if (isExpandedReply) TextOverflow.Visible else TextOverflow.Ellipsis,
                                    modifier = Modifier.padding(
                                        top = padding
                                    ),
                                    style = MaterialTheme.typography.headlineSmall,
                                )

                                // Same 100-character threshold as the parent; a null text counts
                                // as length 0, so it gets no toggle.
                                if ((reply.commentText?.length ?: 0) >= 100) {
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = if (isExpandedReply) "Lihat Sedikit" else "Lihat Selengkapnya",
                                            color = TribunColor.blueTribun,
                                            fontWeight = FontWeight.Normal,
                                            fontSize = 14.sp,
                                            modifier = Modifier.clickable {
                                                // Flips only this reply's flag. Because the flag is
                                                // remembered with reply as key, a reply that
                                                // compares unequal on a later pass starts collapsed
                                                // again.
                                                isExpandedReply = !isExpandedReply
                                            },
                                            style = MaterialTheme.typography.headlineSmall,
                                        )
                                        Icon(
                                            imageVector = if (isExpandedReply) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                                            contentDescription = if (isExpandedReply) "show_less" else "read_more",
                                            tint = TribunColor.blueTribun
                                        )
                                    }
                                }
                            }
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    vertical = 5.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Replies get only a like button; there is no reply button at this
                            // level.
                            Row {
                                // Same liked and idle styling as the parent button, driven by
                                // reply.isOwnerLike.
                                Box(
                                    modifier = Modifier
                                        .background(
                                            if (reply.isOwnerLike == 1) tribunBlueLigtest else backgroundBubble,
                                            cornerShape
                                        )
                                        .padding(
                                            horizontal = padding,
                                            vertical = padding
                                        )
                                        .clickable {
                                            // Hands back the whole ReplyX so the caller knows
                                            // which reply was liked.
                                            likeReplyAction(reply)
                                        }
                                ) {
                                    Text(
                                        text = "Suka",
                                        color = if (reply.isOwnerLike == 1) tribunPrimary else blackSubtitle
                                    )
                                }
                            }
                            // Same rule as the parent count: shown only for a non-null, non-zero
                            // likesC.
                            reply.likesC?.let {
                                if (it != 0)
                                    Text(
                                        text = "${
                                            reply.likesC.toString()
                                        } Suka"
                                    )
                            }
                        }
                    }
                }
            }
        }
        // Placed after the reply list so the load-more link sits below the last reply.
        if (isShowAllReply && (comment.reply?.isNullOrEmpty() == false)) {
            // Replies reported by the server that are not loaded yet
            val replyRemaining = comment.replyC?.let { it - comment.reply!!.size } ?: 0
            // Shown only when the server reports more replies than are loaded: replyC 12 with 10
            // loaded leaves 2 and shows the link. A null replyC gives 0 and a loaded list larger
            // than replyC gives a negative value, and both hide it.
            if (replyRemaining > 0) {
                Text(
                    text = "Lihat Selanjutnya",
                    color = TribunColor.blueTribun,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .clickable {
                            // Logs the id that is about to be used as the paging cursor, under the
                            // CommentItem tag.
                            Log.d(
                                "CommentItem",
                                comment.reply!![comment.reply!!.size - 1].replyCommentId.toString()
                            )
                            // The last loaded reply's replyCommentId serves as the cursor, and 10
                            // is the page size passed along. If that id is null, no request is
                            // made; commentId must be non-null when the link is tapped.
                            comment.reply!![comment.reply!!.size - 1].replyCommentId?.let { replyCommentId ->
                                commentViewModel.getListReplyXAction(
                                    comment.commentId!!,
                                    replyCommentId,
                                    10
                                )
                            }
                        }
                        .padding(horizontal = 80.dp)
                )
                // This spacing appears only together with the link.
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
        // Closes every item, whether or not replies are shown, and separates it from the next
        // comment.
        Divider(
            thickness = 1.dp,
            color = TribunColor.dividerBorder
        )
    }
}
