/*
 * Wraps one HTML table from parsed content in a standalone page with inline CSS and shows it in a
 * WebView hosted by Compose. The table markup, font size and text color are each remembered and
 * combined into one page string. That string drives loading into a single remembered WebView,
 * which is destroyed when the composable leaves composition.
 */
package mobile.android.tribun.features.news.presentation.components

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import org.jsoup.nodes.Element

/**
 * Renders an HTML table in an Android WebView.
 *
 * - horizontal scrolling handled by the WebView
 * - no JS / no zoom controls
 * - apply font-size via HTML
 */
@Composable
fun ParagraphTable(
    tableElement: Element,
    fontSize: TextUnit
) {
    val context = LocalContext.current

    // Keyed on the element, so outerHtml is recomputed only for a different element; a non-table
    // element that holds no table is embedded with its own markup as is.
    val tableHtml = remember(tableElement) {
        // Ensure we always pass valid table markup.
        if (tableElement.tagName().equals("table", ignoreCase = true)) {
            tableElement.outerHtml()
        } else {
            // Fallback: if the element isn't <table>, try to locate a table inside.
            tableElement.selectFirst("table")?.outerHtml() ?: tableElement.outerHtml()
        }
    }

    // Uses the bare number of the TextUnit as CSS pixels, raised to at least 10 and truncated, so
    // 8.sp gives 10px and 15.7.sp gives 15px.
    val baseFontPx = remember(fontSize) { fontSize.value.coerceAtLeast(10f).toInt() }
    // Masking with 0xFFFFFF drops the alpha byte, so an ARGB value of 0xFF1A2B3C formats as
    // #1A2B3C, the six hex digits CSS expects.
    val textColorHex = remember { String.format("#%06X", 0xFFFFFF and BlackSubtitle.toArgb()) }

    // Table and cell rules are scoped under #tbl_data; nowrap with overflow-x auto keeps rows on
    // one line so wide tables scroll sideways, and the bare th rule tints every header cell.
    val html = remember(tableHtml, baseFontPx, textColorHex) {
        """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8" />
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0" />
            <style>
                @font-face {
                    font-family: 'InterApp';
                    src: url("file:///android_asset/fonts/inter_regular.ttf");
                }
                
                body {
                    margin: 0;
                    padding: 0;
                    font-family: 'InterApp', sans-serif;
                    color: $textColorHex;
                    background-color: transparent;
                }

                .table-container {
                    overflow-x: auto;
                    white-space: nowrap;
                    width: 100%;
                }

                #tbl_data table {
                    width: 100%;
                    border-collapse: collapse;
                    font-size: ${baseFontPx}px;
                    color: $textColorHex;
                }

                #tbl_data th, #tbl_data td {
                    padding: 8px;
                    border: 1px solid #ddd;
                    text-align: left;
                    font-size: ${baseFontPx}px;
                    font-family: 'InterApp', sans-serif;
                }
                
                th {
                    background-color: #f2f0e6;
                }
            </style>
        </head>
        <body>
            <div class="table-container">
                <div id="tbl_data">
                    ${tableHtml}
                </div>
            </div>
        </body>
        </html>
        """.trimIndent()
    }

    // Built once with the first composition's context and reused across recompositions, so the
    // AndroidView factory always returns this instance.
    val webView = remember {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            settings.javaScriptEnabled = false
            settings.domStorageEnabled = false
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            // With overview mode, this makes the WebView follow the page's viewport meta tag,
            // which sets the width to the device width.
            settings.useWideViewPort = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = true
            // Transparent background.
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    // Reloads the page whenever the html string changes; the asset base URL matches the folder the
    // @font-face rule loads from.
    DisposableEffect(html) {
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "utf-8",
            null
        )
        // Stops a load still in progress before the next html is loaded or when the composable
        // leaves.
        onDispose { webView.stopLoading() }
    }

    // Keyed on Unit, so destroy runs once, when the composable leaves composition, and not on each
    // html change.
    DisposableEffect(Unit) {
        onDispose { webView.destroy() }
    }

    AndroidView(
        factory = { webView },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
