/*
 * Renders an HTML element with chord annotations inside a WebView. The markup is sanitized and
 * wrapped in a page whose CSS draws each span's data-chord value above its text. The Compose font
 * size is turned into CSS pixels, so chord offsets and paragraph padding scale with it. The
 * WebView's tag holds the last loaded page, so updates reload only when the HTML changes.
 */
package mobile.android.tribun.tribunkit.components.contents

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.safety.Safelist

/**
 * The relaxed safelist is extended so data-chord on span and class on p survive Jsoup.clean.
 * Without them the chord labels and the p.baca styling would be stripped.
 */
private val chordSafelist: Safelist = Safelist.relaxed()
    .addAttributes("span", "data-chord")
    .addAttributes("p", "class")

@Composable
fun ContentChord(
    element: Element?,
    fontSize: TextUnit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val pxSize = with(density) { fontSize.toPx() }
    // Dividing by scaledDensity undoes the sp-to-px scaling. For example, 16sp at density 2 and
    // font scale 1 gives 32px, and 32 / 2 = 16, which is then used as CSS px.
    val sizeChord = (pxSize/context.resources.displayMetrics.scaledDensity)

    // Chord names from the data-chord attribute are drawn above the text they belong to
    val style = """
        p { padding: ${sizeChord.times(1.5)}px 8px; }
        span[data-chord] {position: relative;} 
        span[data-chord]:before {color: #007ec2;content: attr(data-chord);position: absolute;top: -${sizeChord}px;left: 0;width: auto;} 
        h2 {font-size: 30px;font-weight: 700;} 
        h3 {font-size: 24px;font-weight: 700;} 
        h4 {font-size: 22px;font-weight: 700;} 
        h5 {font-size: 19px;font-weight: 700;} 
        h6 {font-size: 17px;font-weight: 700;} 
        ol li, ul li {margin-left: 25px;padding-bottom: 10px;} ul li {list-style: disc;}
        
        p.baca {padding: 10px;border-top: 1px solid #efefef;border-bottom: 1px solid #efefef;margin: 0 0 25px;background-color: #fbfbfb}
    """

    // A null element yields an empty body. Otherwise its inner HTML is cleaned against
    // chordSafelist before it is inserted.
    val htmlContent = """
        <html>
        <head>
        <style>$style</style>
        </head>
        <body>${element?.html()?.let { Jsoup.clean(it, chordSafelist) } ?: ""}</body>
        </html>
    """

    AndroidView(
        factory = remember(htmlContent) {
            { ctx ->
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    // Storing the loaded page in tag lets update compare against it and skip
                    // reloading identical content.
                    tag = htmlContent
                    loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
                }
            }
        },
        update = { webView: WebView ->
            if (webView.tag != htmlContent) {
                // The tag is set before loading, so the next recomposition treats this page as
                // already shown.
                webView.tag = htmlContent
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            }
        }
    )
}
