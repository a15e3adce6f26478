/*
 * Renders article HTML in a WebView inside Compose, with CSS font size and spacing worked out from
 * the Compose font size and screen density, and an optional line-clamped collapsed state.
 * wrapHtmlWithRegex rewrites the article's trailing read-more link into a styled block before the
 * HTML goes into the page. Link taps are captured by the WebViewClient and passed to onLinkTap.
 * After each page load, the content height is measured with JavaScript and stored in shared state,
 * which decides whether ArticleToggle is shown.
 */
package mobile.android.tribun.tribunkit.components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ArticleContentCollapsible(
    html: String,
    onLinkTap: (link: String?,label: String?) -> Unit,
    fontSize: TextUnit = 16.sp,
    isCollapsible: Boolean = true,
    isExpanded: Boolean = true,
    onExpandedTapped: (Boolean) -> Unit = {},
) {
    // Starts true, so the toggle shows until the first onPageFinished measurement replaces this
    // value.
    val showToggle = remember { mutableStateOf(true) }
    val context = LocalContext.current
    val density = LocalDensity.current
    // Worked numbers for the default 16.sp at density 2.0 and font scale 1.0: fontSizePx is 32,
    // scaledDensity is 2.0, so px is 16. The CSS values stay close to the sp size regardless of
    // screen density.
    val fontSizePx = with(density) { fontSize.toPx() }
    val densityScale = context.resources.displayMetrics.scaledDensity
    val px = fontSizePx / densityScale
    // With the same numbers, 8.dp becomes 16 px, divided by 2.0 gives a pad of 8, and padH is 16.
    val pad = (with(density) { 8.dp.toPx() }) / densityScale
    val padH = pad * 2

    // Collapsed, -webkit-line-clamp limits .content to 3 lines. The negative horizontal margin on
    // .baca cancels the content padding, so that block spans the full width.
    val dynamicHtml = """
        <head>
            <style>
                body {
                    font-size: ${px}px;
                    line-height: 1.5;
                    color: #333333;
                    margin: 0;
                    padding: ${pad}px 0;
                }
                .content {
                  overflow: hidden;
                  padding: 0 ${padH}px;
                  display: -webkit-box;
                  -webkit-line-clamp: ${if(isExpanded) "none" else "3"};
                  -webkit-box-orient: vertical;
                }
                p{margin:${pad/2}px 0;padding:0;}
                .baca {background:#F9F9FA;padding:${pad}px ${padH}px;margin:${pad}px -${padH}px}
                a{color:#1C75BC;font-style:italic;text-decoration:none}
                a:hover, a:focus{text-decoration:none}
                li{margin-left:0}
                ul{margin:0px;white-space:inherit;padding:0 0 0 ${padH}px}
                img {
                max-width: 100%;
                height: auto;
                display: block;
                margin: ${pad/2}px 0;
                }
                iframe {
                max-width: 100%;
                height: auto;
                display: block;
                margin: ${pad/2}px 0;
                }
            </style>
        </head>
        <body><div class="content" id="content">${wrapHtmlWithRegex(html)}</div></body>
    """

    // animateContentSize eases the height change over 500 ms when the clamp switches between 3
    // lines and none.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .animateContentSize(animationSpec = tween(durationMillis = 500)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            ) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = {
                    WebView(it).apply {
                        settings.javaScriptEnabled = true
                        // Sets the WebView's fallback text size to the same whole-number size as
                        // the body CSS.
                        settings.defaultFontSize = px.toInt()

                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                            ): Boolean {
                                val url = request.url.toString()
                                // URLs containing this marker are only reported as "suggest" and
                                // are not opened outside the app.
                                if (url.contains("data-source=baca")) {
                                    onLinkTap("suggest", url)
                                } else {
                                    onLinkTap(null, url)
                                    // Other links are reported with a null link and then handed to
                                    // any app that can view the URL. If no app can, the exception
                                    // is swallowed and nothing opens.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    try {
                                        view.context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                    }
                                }
                                // Returning true stops the WebView from navigating itself, so the
                                // article page stays loaded after any tap.
                                return true
                            }

                            override fun onPageFinished(view: WebView, url: String?) {
                                super.onPageFinished(view, url)
                                // The toggle is only needed when the content is tall enough to collapse
                                view.evaluateJavascript(
                                    "(function() { return document.querySelector('.content').scrollHeight; })();"
                                ) { heightStr ->
                                    val heightPx = heightStr.toIntOrNull() ?: 0
                                    // The result arrives as a JSON string. A non-number such as
                                    // "null" becomes 0 and hides the toggle. For example, 99 hides
                                    // it and 100 shows it.
                                    showToggle.value = !(heightPx < 100)
                                }
                            }
                        }

                        // A null base URL means relative links in the article have no base to
                        // resolve against.
                        loadDataWithBaseURL(
                            null,
                            dynamicHtml,
                            "text/html",
                            "UTF-8",
                            null
                        )


                    }
                },
                update = { webView ->
                    webView.loadDataWithBaseURL(
                        null,
                        dynamicHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            )
        }


    }
    // Sits after the Box, so the toggle is laid out below the article by the caller's layout.
    // Tapping it asks the caller to flip isExpanded.
    if(isCollapsible && showToggle.value){
        ArticleToggle(isExpanded, {
            onExpandedTapped(!isExpanded)
        })
    }

}

/**
 * Tries the plain-text pattern first, then the paragraph-wrapped one. The first pattern can't
 * match the second form, because "</p><p>" follows the colon and \s* can't cross it.
 */
fun wrapHtmlWithRegex(html: String): String {
    val patterns = listOf(
        Regex("Berita Selengkapnya klik tautan di bawah ini\\s*:\\s*(https?://[^\\s<]+)"),
        Regex("<p>Berita Selengkapnya klik tautan di bawah ini\\s*:</p><p>(https?://[^\\s<]+)</p>")
    )

    for (pattern in patterns) {
        // Only the first pattern that matches is applied, and it rewrites all of its matches. The
        // captured URL stops at whitespace or "<".
        if (pattern.find(html) != null) {
            return pattern.replace(html) { match ->
                val url = match.groups[1]?.value ?: ""
                """
                    <p class="baca">
                        <span class="more">Berita Selengkapnya klik tautan di bawah ini:</span>
                        <a href="$url" data-source="baca">$url</a>
                    </p>
                """.trimIndent()
            }
        }
    }

    // Returns the HTML unchanged when neither phrase form appears.
    return html
}
