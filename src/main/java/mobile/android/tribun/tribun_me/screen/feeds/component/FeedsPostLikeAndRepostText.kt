/*
 * Shows a post's comment and repost counts as a row of tappable labels, each appearing only when
 * its count is above zero and each firing its own callback. The composable lays out separate Text
 * items with a bounded ripple, and puts a bullet separator between them only when both labels are
 * present. A private helper builds the same labels and separator as one AnnotatedString, with link
 * annotations carrying the callbacks. A preview feeds counts of one and callbacks that log.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FeedsPostLikeAndRepostText(
    modifier: Modifier = Modifier,
    commentCount: Int,
    repostCount: Int,
    onCommentClick: () -> Unit,
    onRepostClick: () -> Unit
) {
    // One style is shared by both labels and the separator, and the helper turns it into a span
    // style for its link text.
    val textStyle = TextStyle(
        color = Color(0xFFA0A4A8),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400
    )

    val text = remember {
        createClickableCommentAndRepostText(
            textStyle = textStyle,
            commentCount = commentCount,
            repostCount = repostCount,
            onCommentClick = onCommentClick,
            onRepostClick = onRepostClick
        )
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A count of zero or less hides that label and also the separator, so 3 comments and 0
        // reposts render only "3 Komentar".
        val hasComments = remember(commentCount) { commentCount > 0 }
        val hasReposts = remember(repostCount) { repostCount > 0 }

        // Comment button (clickable)
        if (hasComments) {
            // Each clickable label remembers its own interaction source, so its press state
            // survives recomposition, and the ripple is clipped to the label within a 32dp radius.
            Text(
                textAlign = TextAlign.Center,
                text = "$commentCount Komentar",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = 32.dp),
                    onClick = onCommentClick
                ),
                style = textStyle,
            )
        }

        // Separator
        if (hasComments && hasReposts) {
            // The separator has no click handler, so tapping between the labels does nothing.
            Text(
                textAlign = TextAlign.Center,
                text = " • ",
                modifier = Modifier,
                style = textStyle,
            )
        }

        // Repost button (clickable)
        if (hasReposts) {
            Text(
                textAlign = TextAlign.Center,
                text = "$repostCount Repost",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = 32.dp),
                    onClick = onRepostClick
                ),
                style = textStyle,
            )
        }
    }
}

/**
 * Follows the row's visibility rules, so with both counts at zero it returns an empty
 * AnnotatedString.
 */
private fun createClickableCommentAndRepostText(
    textStyle: TextStyle,
    commentCount: Int,
    repostCount: Int,
    onCommentClick: () -> Unit,
    onRepostClick: () -> Unit
): AnnotatedString {
    val hasComments = commentCount > 0
    val hasReposts = repostCount > 0

    return buildAnnotatedString {
        // Comment link (clickable)
        if (hasComments) {
            // The "comment" tag names this annotation, and its listener calls onCommentClick when
            // the linked span is tapped; the span keeps the grey 12sp style rather than a default
            // link look.
            withLink(
                LinkAnnotation.Clickable(
                    "comment",
                    TextLinkStyles(style = textStyle.toSpanStyle()),
                    linkInteractionListener = { onCommentClick() }
                )
            ) {
                append("$commentCount Komentar")
            }
        }

        // Separator
        if (hasComments && hasReposts) {
            // The separator is appended outside any withLink block, so it carries no click
            // annotation.
            append(" • ")
        }

        // Repost link (clickable)
        if (hasReposts) {
            // The "repost" annotation is built the same way as the comment one and triggers
            // onRepostClick.
            withLink(
                LinkAnnotation.Clickable(
                    "repost",
                    TextLinkStyles(style = textStyle.toSpanStyle()),
                    linkInteractionListener = { onRepostClick() }
                )
            ) {
                append("$repostCount Repost")
            }
        }
    }
}

@Composable
@Preview
private fun FeedsPostLikeAndRepostTextPreview() {
    // Counts of one make both labels and the separator visible in the preview.
    FeedsPostLikeAndRepostText(
        commentCount = 1,
        repostCount = 1,
        onCommentClick = { Log.d("TEST", "COMMENT CLICK") },
        onRepostClick = { Log.d("TEST", "REPOST CLICK") }
    )
}
