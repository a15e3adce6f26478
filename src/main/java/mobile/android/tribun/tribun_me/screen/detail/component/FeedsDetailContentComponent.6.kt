package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.text.Regex

@Composable
fun FeedsDetailItemContentText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = MaterialTheme.colorScheme.onSurface,
    maxLinesToShowSeeMoreButton: Int = 3,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onClickText: (() -> Unit)? = null,
    onClickHashtag: ((String) -> Unit)? = null
) {
    // Matches '#' followed by one or more word characters; a bare '#' stays plain text.
    val hashtagRegex = Regex("#\\w+")
    val hashtags = hashtagRegex.findAll(text)
    // Expanded state survives configuration changes, while the layout result is measured again.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 21.sp,
        color = color
    )

    Column(modifier = modifier
        .fillMaxWidth()
        .animateContentSize()) {

        // Reads the layout from the previous pass, so it is false on first composition and the
        // button appears only after onTextLayout stores a result and triggers recomposition.
        val isOverflowedMaxLines = textLayoutResult?.hasVisualOverflow ?: false
        val maxLinesToShow = if (isExpanded) {
            // Effectively no line limit.
            Integer.MAX_VALUE
        } else {
            maxLinesToShowSeeMoreButton
        }

        if (hashtags.any()) {
            val annotatedString = buildAnnotatedString {
                var lastIndex = 0

                hashtags.forEach { matchResult ->
                    val hashtag = matchResult.value
                    val start = matchResult.range.first
                    val end = matchResult.range.last

                    if (start > lastIndex) {
                        append(text.substring(lastIndex, start))
                    }

                    pushStringAnnotation("hashtag", hashtag)
                    pushStyle(
                        textStyle.toSpanStyle().copy(
                            color = Color(0xFF1C75BC),
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    append(hashtag)
                    // The two pops close the style and the annotation pushed for this hashtag, in
                    // reverse order, so the next plain text gets neither.
                    pop()
                    pop()

                    // range.last is inclusive, so the next plain segment starts one past it; for
                    // "hi #tag x" the match spans 3..6 and lastIndex becomes 7.
                    lastIndex = end + 1
                }

                if (lastIndex < text.length) {
                    append(text.substring(lastIndex))
                }
            }

            ClickableText(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle,
                overflow = overflow,
                maxLines = maxLinesToShow,
                onTextLayout = {
                    textLayoutResult = it
                },
                onClick = { offset ->
                    val annotations = annotatedString.getStringAnnotations(
                        tag = "hashtag",
                        start = offset,
                        end = offset
                    )
                    if (annotations.isNotEmpty()) {
                        // A tap inside a hashtag reports only the hashtag; taps elsewhere fall
                        // back to the whole-text click.
                        onClickHashtag?.invoke(annotations.first().item)
                    } else {
                        onClickText?.invoke()
                    }
                }
            )
        } else {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = onClickText != null) {
                        onClickText?.invoke()
                    },
                style = textStyle,
                overflow = overflow,
                maxLines = maxLinesToShow,
                onTextLayout = {
                    textLayoutResult = it
                }
            )
        }

        // While expanded the text no longer overflows, so isExpanded keeps the button visible for
        // collapsing.
        if (isOverflowedMaxLines || isExpanded) {
            Spacer(modifier = Modifier.height(4.dp))
            SeeMoreOrLessButton(
                modifier = Modifier
                    .fillMaxWidth(),
                expanded = isExpanded,
                onClick = {
                    isExpanded = !isExpanded
                }
            )
        }
    }
}
