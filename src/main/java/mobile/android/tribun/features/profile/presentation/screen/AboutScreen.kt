/*
 * Shows the about page inside an embedded WebView. The factory builds and configures the view
 * once. The update block then loads the fixed about URL into that view.
 */
package mobile.android.tribun.features.profile.presentation.screen

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AboutScreen(
    modifier: Modifier
) {
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                this.apply {
                    // Scale 1, together with the wide viewport and overview mode below, makes the
                    // page load zoomed out to fit the screen width.
                    this.setInitialScale(1)
                    this.setWebChromeClient(WebChromeClient())
                    this.setWebViewClient(WebViewClient())
                    this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    with(this.settings) {
                        // Reports a fixed mobile Chrome user agent instead of the WebView's
                        // default one.
                        this.userAgentString =
                            "Mozilla/5.0 (Linux; Android 11; Pixel 4 XL Build/RQ3A.210805.001) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Mobile Safari/537.36"
                        this.javaScriptEnabled = true
                        this.loadWithOverviewMode = true
                        this.setGeolocationEnabled(false)
                        this.setNeedInitialFocus(false)
                        // Always fetches the page from the network and skips the cache.
                        this.cacheMode = WebSettings.LOAD_NO_CACHE
                        this.useWideViewPort = true
                    }
                }
            }
        },
        modifier = modifier,
        update = { view ->
            view.loadUrl("https://news.example/#about")
        }
    )

}
