/*
 * Renders a message as plain text followed by a tappable phrase in its own span style.
 * PostDeniedAccessText cuts the message at the phrase and passes the pieces to
 * createAnnotationString, which builds the AnnotatedString. The result is shown in a Text inside a
 * Box.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

@Composable
fun PostDeniedAccessText(
    modifier: Modifier = Modifier,
    fullText: String,
    textToBold: String,
    onClick: () -> Unit
) {

    // Rebuilt whenever fullText, textToBold or onClick change, so new values are picked up.
    val stringAnnotation = remember(fullText, textToBold, onClick) {
        // Keeps what comes before the first match of textToBold, trims trailing whitespace and
        // adds one space. For example, "Access denied.  Allow now" with "Allow now" gives "Access
        // denied. ". Text after the phrase is dropped. If the phrase is absent, substringBefore
        // returns all of fullText, and the phrase is still appended after it.
        createAnnotationString(
            normalText = fullText.substringBefore(textToBold).trimEnd() + " ",
            textToBold = textToBold,
            style = SpanStyle(
                color = Color(4278216371),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                letterSpacing = 0.25.sp
            ),
            onClick = onClick
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){

        // This style covers the whole string; the link's SpanStyle overrides only the color for
        // the phrase, since size, weight and spacing match.
        Text(
            text = stringAnnotation,
            style = TextStyle(
                color = Color(4283586396),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                letterSpacing = 0.25.sp,
                lineHeight = 21.sp,
            )
        )
    }

}

private fun createAnnotationString(
    normalText: String,
    textToBold: String,
    style: SpanStyle,
    onClick: () -> Unit
): AnnotatedString {
    return buildAnnotatedString {
        append(normalText)
        // The span style serves as the link's default look, and a tap runs onClick.
        val link = LinkAnnotation.Clickable(
            tag = "TAG",
            styles = TextLinkStyles(style)
        ){
            onClick()
        }
        // Only the textToBold range is wrapped, so taps on the leading text do nothing.
        withLink(link){
            append(textToBold)
        }
    }
}

@Preview
@Composable
private fun PostDeniedAccessTextPreview(){
    PostDeniedAccessText(
        modifier = Modifier
            .background(Color(4294572538))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        fullText = stringResource(R.string.msg_warning_image_size),
        textToBold = "Izinkan Sekarang",
        onClick = {
            Log.d("TEST","Click me")
        }
    )
}
