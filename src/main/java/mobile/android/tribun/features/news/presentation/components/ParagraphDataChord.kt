/*
 * Renders a jsoup element's inner HTML in a WebView with JavaScript turned off, wrapping it in a
 * page whose CSS draws each span's data-chord attribute as blue text above that span, with spacing
 * derived from the fontSize argument.
 */
package mobile.android.tribun.features.news.presentation.components

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import org.jsoup.nodes.Element

@Composable
fun ParagraphDataChord(
    element: Element?,
    fontSize: TextUnit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Pixels divided by scaledDensity give back a plain sp number that the stylesheet then uses as
    // CSS px; for example 16.sp at density 2 and font scale 1 is 32px, and 32 / 2 = 16.
    val fontSizePx = with(density) { fontSize.toPx() }
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    val fontSizeSp = fontSizePx / scaledDensity
    // With fontSizeSp of 16, paragraphs get 24px vertical padding and each chord label sits 16px
    // above its span, leaving room for the label.
    val inlineStyle = """
        p { padding: ${fontSizeSp * 1.5}px 8px; }
        span[data-chord] {position: relative;} 
        span[data-chord]:before {color: #007ec2;content: attr(data-chord);position: absolute;top: -${fontSizeSp}px;left: 0;width: auto;} 
        h2 {font-size: 30px;font-weight: 700;} 
        h3 {font-size: 24px;font-weight: 700;} 
        h4 {font-size: 22px;font-weight: 700;} 
        h5 {font-size: 19px;font-weight: 700;} 
        h6 {font-size: 17px;font-weight: 700;} 
        ol li, ul li {margin-left: 25px;padding-bottom: 10px;} ul li {list-style: disc;}
        
        p.baca {padding: 10px;border-top: 1px solid #efefef;border-bottom: 1px solid #efefef;margin: 0 0 25px;background-color: #fbfbfb}
    """
    // A null element yields an empty body rather than the text "null".
    val htmlFragment = """
        <html>
        <head>
        <style>${inlineStyle}</style>
        </head>
        <body>${element?.html().orEmpty()}</body>
        </html>
    """
    // The factory runs only when the view is created and there is no update block, so later
    // recompositions with another element or size do not reload the page.
    AndroidView(factory = { context ->
        WebView(context).apply {
            settings.javaScriptEnabled = false
            loadDataWithBaseURL(null, htmlFragment, "text/html", "UTF-8", null)
        }
    })
}
