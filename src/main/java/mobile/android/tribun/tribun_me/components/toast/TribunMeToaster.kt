/*
 * Draws a toast banner driven by a TribunMeToasterState. The public composable asks the state to
 * wrap its body in its animated visibility block, reads the state's current content, and draws a
 * bordered, rounded row with an icon and a message when that content is a TemplateContent. Callers
 * show content on the same state object from a launched coroutine and call hide to dismiss it, as
 * the preview does with three buttons over a full-screen box.
 */
package mobile.android.tribun.tribun_me.components.toast

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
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
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.R

/**
 * The modifier goes to the visibility wrapper, not the inner row. verticalAlignment is forwarded
 * so callers can top-align the icon against a multi-line message instead of centering it.
 */
@Composable
fun TribunMeToaster(
    modifier: Modifier = Modifier,
    toasterState: TribunMeToasterState,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
    toasterState.AnimatedVisibilityWrapper(modifier) {
        // Binding content to a val lets the smart cast to TemplateContent hold for the property
        // reads below; any other content kind leaves the wrapper empty.
        when (val content = toasterState.content) {
            is TribunMeToasterContent.TemplateContent -> {
                // Border is applied before background with the same 12dp shape, and padding comes
                // last, so the 20dp inset sits inside both the outline and the fill.
                TemplateToaster(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = content.borderColor,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .background(
                            color = content.backgroundColor,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(20.dp),
                    message = content.message,
                    iconRes = content.icon,
                    verticalAlignment = verticalAlignment
                )
            }
            else -> {}
        }
    }
}

/**
 * Lays out only; all surface styling arrives through the caller's modifier.
 */
@Composable
private fun TemplateToaster(
    modifier: Modifier = Modifier,
    message: String,
    @DrawableRes iconRes: Int,
    verticalAlignment: Alignment.Vertical
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it, and the null
        // description marks the icon as decorative since the text carries the meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(16.dp))
        // fillMaxWidth here takes the width left after the 24dp icon and 16dp spacer, so long
        // messages wrap beside the icon.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = message,
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                letterSpacing = (0.25).sp,
                lineHeight = (21).sp
            )
        )
    }
}

@Preview
@Composable
private fun TemplateToasterUsagePreview() {
    // Read during composition because the click lambdas below are not composable and need it for
    // getString.
    val context = LocalContext.current
    val state = rememberToasterState()
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Button(
                onClick = {
                    coroutineScope.launch {
                        state.show(
                            TribunMeToasterContent.FailedToaster(
                                message = context.getString(R.string.message_add_post_fail)
                            )
                        )
                    }
                }
            ) { Text(text = "show error toast") }
            Button(
                onClick = {
                    coroutineScope.launch {
                        state.show(
                            TribunMeToasterContent.SuccessToaster(
                                message = context.getString(R.string.message_add_post_success)
                            )
                        )
                    }
                }
            ) { Text(text = "show success toast") }
            // hide is passed as a plain function reference, with no coroutine launched, unlike
            // show.
            Button(onClick = state::hide) { Text(text = "hide toast") }
        }
        // Declared last in the Box so it draws above the buttons; TopStart alignment plus 48dp top
        // padding keeps it near the top edge.
        TribunMeToaster(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 48.dp
            ),
            toasterState = state
        )
    }
}
