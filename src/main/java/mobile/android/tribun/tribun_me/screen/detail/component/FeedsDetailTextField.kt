/*
 * Builds a comment input bar for a feed detail screen: an optional "reply to" banner with a cancel
 * action, then a rounded text field next to a circular send button. The caller owns the text. The
 * field reads it through commentQueryProvider, and every edit is capped at
 * COMMENT_CHARACTERS_LIMIT and stripped of leading whitespace before it goes to onQueryChange. The
 * line count from text layout drives a derived flag that shows a character counter. Whether the
 * text is blank drives the placeholder, the send button's color, and whether a tap on send does
 * anything. onSend receives the text as it stood at the last recomposition.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.screen.post.component.TextCounter

/**
 * [COMMENT_CHARACTERS_LIMIT]
 * Define the max character or limit value of comment
 */
private const val COMMENT_CHARACTERS_LIMIT = 150

/**
 * [COMMENT_WARNING_THRESHOLD_BEFORE_LIMIT]
 * Define the max character of warning of comments, before the limit exceeded
 */
private const val COMMENT_WARNING_THRESHOLD_BEFORE_LIMIT = 20

/**
 * [TEXT_COUNTER_VISIBILITY_LINE_THRESHOLD]
 * Define how many line the counter visibility will be shown
 */
private const val TEXT_COUNTER_VISIBILITY_LINE_THRESHOLD = 2

@Composable
fun FeedsDetailTextField(
    modifier: Modifier = Modifier,
    commentQueryProvider: () -> String,
    tagReply: String,

    onQueryChange: (String) -> Unit,
    onCancelReply: () -> Unit,
    onSend: (String) -> Unit
) {
    // brings the text field into view when it gains focus
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend function and the focus callback is not, so a composition-bound
    // scope is kept to launch it.
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // The provider is read during composition, so a change in the caller's text recomposes this
    // function, and the updated state then hands the newest value to the once-remembered
    // derivedStateOf below.
    val commentQuery by rememberUpdatedState(commentQueryProvider())
    // Starts at 1 and is overwritten by onTextLayout after each layout pass, so the counter
    // decision always lags one layout behind the text.
    val commentLineCount = remember { mutableIntStateOf(1) }
    // derivedStateOf only notifies readers when the Boolean flips, so growing from 2 to 3 lines
    // causes no extra recomposition; the counter appears once the text reaches 2 lines.
    val showTextCounter = remember {
        derivedStateOf {
            commentLineCount.intValue >= TEXT_COUNTER_VISIBILITY_LINE_THRESHOLD
        }
    }
    // isBlank treats whitespace-only text as empty. Since onValueChange trims leading whitespace,
    // such input reaches the caller as an empty string anyway.
    val isQueryEmpty = remember {
        derivedStateOf {
            commentQuery.isBlank()
        }
    }

    // IntrinsicSize.Max gives the column a fixed height, so the inner row's fillMaxHeight, and
    // through it the send column, matches the tallest child, which is normally the growing text
    // field.
    Column(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        val color = Color.LightGray
        HorizontalDivider(color = color)
        // The reply banner exists only while tagReply has visible characters; an empty or blank
        // tag hides it entirely.
        if (tagReply.isNotBlank()) {
            // Keyed on onCancelReply, so clickable gets the same lambda instance across
            // recompositions until the callback itself changes.
            val onCancelReplyClicked = remember(onCancelReply) {
                {
                    onCancelReply()
                }
            }
            Row(
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight with fill = false lets this label shrink and ellipsize on a single line,
                // so a long tag name cannot push the cancel text out of the row.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append("Balas ke ")
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("$tagReply • ")
                        }
                    },
                    Modifier
                        .weight(1f, fill = false)
                        .padding(end = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // Clipping before clickable keeps the press ripple inside the rounded corners.
                Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onCancelReplyClicked).let { modifier ->
                    Text(
                        text = "Batalkan",
                        modifier = modifier,
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            BasicTextField(
                value = commentQuery,
                onValueChange = remember(onQueryChange) {
                    { newText ->
                        val text = if (newText.length > COMMENT_CHARACTERS_LIMIT) {
                            // A paste that would exceed the limit is cut, e.g. 180 characters
                            // become the first 150, rather than rejected.
                            newText.take(COMMENT_CHARACTERS_LIMIT)
                        } else {
                            newText
                        }
                        // Trimming happens after the cap, so "   halo" reaches the caller as
                        // "halo" and the result can be shorter than the limit.
                        onQueryChange(text.trimStart().toString())
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 44.dp, max = 200.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        color = Color(0xFFE8E8E8),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent {
                        // Only gaining focus triggers scrolling; losing focus also fires this
                        // callback but does nothing.
                        if (it.isFocused) {
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.4.sp,
                    lineHeight = 18.sp
                ),
                onTextLayout = {
                    commentLineCount.intValue = it.lineCount
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Default
                ),
                interactionSource = interactionSource,
                decorationBox = @Composable { innerTextField ->
                    val isMessageTextEmpty = isQueryEmpty.value
                    // The placeholder and the inner text field share this Box and both sit at
                    // CenterStart, so the hint shows exactly where typing begins.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        if (isMessageTextEmpty) {
                            Text(
                                text = "Tulis komentar di sini...",
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.Gray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        innerTextField()
                    }
                }
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The onSend lambda is rebuilt whenever commentQuery changes, so a tap sends the text
            // from the latest recomposition.
            CommentSendIconWithButtonAndTextCounter(
                modifier = Modifier.fillMaxHeight(),
                showTextCounter = showTextCounter.value,
                isQueryEmpty = isQueryEmpty.value,
                commentQueryProvider = commentQueryProvider,
                onSend = remember(commentQuery, onSend) {
                    { onSend(commentQuery) }
                }
            )
        }
    }
}

/**
 * Stacks the optional counter above the send button in a column that the caller stretches to the
 * text field's height.
 */
@Composable
private fun CommentSendIconWithButtonAndTextCounter(
    modifier: Modifier = Modifier,
    showTextCounter: Boolean,
    isQueryEmpty: Boolean,
    commentQueryProvider: () -> String,
    onSend: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The counter reads the text through the provider, so it can update on its own without
        // this column recomposing on every keystroke.
        if (showTextCounter) {
            TextCounter(
                textLimit = COMMENT_CHARACTERS_LIMIT,
                textProvider = commentQueryProvider,
                textWarningThreshold = COMMENT_WARNING_THRESHOLD_BEFORE_LIMIT
            )
            // The weighted spacer takes the leftover height, pinning the counter to the top and
            // the send button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
        }
        // Taps on an empty or blank comment are swallowed here, so the caller's onSend never sees
        // blank text from this button.
        CommentSendIcon(
            onSend = remember(isQueryEmpty, onSend) {
                { if (!isQueryEmpty) onSend() }
            },
            colorProvider = remember(isQueryEmpty) {
                {
                    // The color comes from a lambda that is called at draw time, so only this
                    // Boolean decides which of the two fixed colors the button shows.
                    if (isQueryEmpty) {
                        Color(0xFFA0A4A8)
                    } else {
                        Color(0xFF0066B3)
                    }
                }
            }
        )
    }
}

@Composable
private fun CommentSendIcon(
    modifier: Modifier = Modifier,
    onSend: () -> Unit,
    colorProvider: () -> Color
) {
    // The circle clip comes before clickable so the ripple is round. The background circle is
    // drawn in drawBehind with a lambda remembered per colorProvider, so a color change redraws
    // without re-laying out the icon.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onSend)
            .drawBehind(remember<DrawScope.() -> Unit>(colorProvider) { { drawCircle(color = colorProvider()) } }),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding around the 24 dp icon sets the button's size, giving a 44 dp circle, the
        // same as the text field's minimum height.
        Icon(
            painter = painterResource(id = R.drawable.ic_send_tribun_me),
            contentDescription = "Send Message",
            modifier = Modifier
                .padding(10.dp)
                .size(24.dp),
            tint = Color.White
        )
    }
}

/**
 * Wires the field to a local string state: the provider reads it, onQueryChange writes it, and the
 * trailing lambda is an onSend that does nothing.
 */
@Composable
private fun FeedsDetailMessagePreview() {
    val state = remember { mutableStateOf("") }
    // Keyed on the state object, so the provider stays the same instance while its value changes,
    // and the field picks up new text through its own composition read.
    val commentQueryProvider = remember(state) {
        { state.value }
    }
    FeedsDetailTextField(
        commentQueryProvider = commentQueryProvider,
        tagReply = "",
        onQueryChange = remember(state) {
            { newText: String -> state.value = newText }
        },
        onCancelReply = {}
    ) { }
}
