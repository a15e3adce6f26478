/*
 * Shows a password-reset web page inside Compose by hosting an Android WebView. The factory builds
 * and configures the view once. The update block loads the given url, so it runs after creation
 * and again whenever Compose re-applies it with a new url.
 */
package mobile.android.tribun.ui.screens.forgotpass

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ForgotPassScreen(
    modifier: Modifier = Modifier,
    url: String = "https://account.portal.example/forgot-password"
){
    val context = LocalContext.current

    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                // With overview mode and a wide viewport, this tiny starting scale lets the page
                // load zoomed out to fit the screen width.
                setInitialScale(1)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webChromeClient = WebChromeClient()
                // Setting a WebViewClient keeps link navigation inside this view instead of
                // handing it to an external browser.
                webViewClient = WebViewClient()
                settings.apply {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    // Every load skips the cache and fetches from the network.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setGeolocationEnabled(false)
                    setNeedInitialFocus(false)
                    userAgentString = "Mozilla/5.0 (Linux; Android 4.1.1; HTC One X Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31"
                }
            }
        },
        update = { webview ->
            webview.loadUrl(url)
        }
    )
}
