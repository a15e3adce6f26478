/*
 * Shows an HTML paragraph in a classic TextView embedded in Compose, with tappable links and an
 * optional collapse to three lines. The view is created once with a fixed color and line spacing.
 * The update lambda is remembered on paragraph, isExpanded and size. It reapplies the parsed text,
 * line cap, ellipsis and text size on each update pass.
 */
package mobile.android.tribun.tribunkit.components.contents

import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import mobile.android.tribun.tribunkit.themes.TribunColor

@Composable
fun ContentText(
    modifier: Modifier = Modifier,
    paragraph: String,
    fontSize: TextUnit,
    isExpanded: Boolean = true
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val pxSize = with(density) { fontSize.toPx() }
    // A float passed to TextView.textSize is read as sp, so the px value is divided by
    // scaledDensity to recover the sp number. For example, 14sp comes out as 14.
    val sizeChord = (pxSize/context.resources.displayMetrics.scaledDensity)

    AndroidView(
        factory = {
            TextView(context).apply {
                // The paragraph is parsed when the view is created and again in update, so
                // later changes to paragraph reach this TextView.
                text = Html.fromHtml(paragraph, Html.FROM_HTML_MODE_COMPACT)
                // LinkMovementMethod makes the URL spans produced by Html.fromHtml respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                // No extra spacing is added, and each line's height is multiplied by 1.3.
                setLineSpacing(0f, 1.3f)
                setTextColor(TribunColor.blackSubtitle.toArgb())
            }
        },
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        update = remember(paragraph, isExpanded, sizeChord) {
            { textView: TextView ->
                textView.text = Html.fromHtml(paragraph, Html.FROM_HTML_MODE_COMPACT)
                // Collapsed mode caps the text at three lines and ends it with an ellipsis.
                // Expanded mode removes the cap and the ellipsis.
                textView.maxLines = if (isExpanded) Int.MAX_VALUE else 3
                textView.ellipsize = if (isExpanded) null else TextUtils.TruncateAt.END
                textView.textSize = sizeChord
            }
        }
    )
}
