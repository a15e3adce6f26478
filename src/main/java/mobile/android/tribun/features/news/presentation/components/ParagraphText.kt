/*
 * Renders an HTML paragraph string in a native TextView hosted by AndroidView, so markup is styled
 * and links can be tapped. The factory applies the fixed styling once, and update reapplies the
 * parsed text and the size whenever the inputs recompose.
 */
package mobile.android.tribun.features.news.presentation.components

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

@Composable
fun ParagraphText(
    modifier: Modifier = Modifier,
    paragraph: String,
    fontSize: TextUnit,
) {
    val context = LocalContext.current
    // Example: 16.sp at a density of 2 and font scale 1 gives 32 px, and dividing by a scaled
    // density of 2 returns 16 sp.
    val density = LocalDensity.current
    // TextView.setTextSize expects sp, so convert the pixel size back using the scaled density
    val fontSizeInSp = with(density) { fontSize.toPx() } / context.resources.displayMetrics.scaledDensity

    AndroidView(
        factory = {
            TextView(context).apply {
                text = Html.fromHtml(paragraph, Html.FROM_HTML_MODE_COMPACT)
                // Without LinkMovementMethod, link spans from the parsed HTML would draw but not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // No extra spacing is added, and each line is 1.3 times its normal height.
                setLineSpacing(0f, 1.3f)
                setTextColor(blackSubtitle.toArgb())
                typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
            }
        },
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        update = {
            it.text = Html.fromHtml(paragraph, Html.FROM_HTML_MODE_COMPACT)
            it.setTextSize(fontSizeInSp)
        }
    )
}
