/*
 * Shows the About page inside a WebView hosted in Compose through AndroidView. The factory builds
 * and configures the WebView once, turning on JavaScript and wide-viewport scaling and turning off
 * caching. The update block then loads the page into that view.
 */
package mobile.android.tribun.ui

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Suppress("DEPRECATION")
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AboutScreen(modifier: Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                // A scale of 1, together with wide viewport and overview mode, makes the page open
                // zoomed out to fit the screen width.
                setInitialScale(1)
                webChromeClient = WebChromeClient()
                webViewClient = WebViewClient()
                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                with(settings) {
                    userAgentString =
                        "Mozilla/5.0 (Linux; Android 4.1.1; HTC One X Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31"
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    setGeolocationEnabled(false)
                    setNeedInitialFocus(false)
                    // Every load goes to the network instead of reusing cached responses.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    useWideViewPort = true
                }
            }
        },
        update = { webview ->
            webview.loadUrl("https://news.example/#about")
        })
}
