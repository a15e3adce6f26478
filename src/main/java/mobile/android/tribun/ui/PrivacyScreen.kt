/*
 * Shows a remote privacy page inside Compose by wrapping a platform WebView in AndroidView, which
 * configures the view once and then has the update step load a fixed address.
 */
package mobile.android.tribun.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun PrivacyScreen(
    modifier: Modifier
) {
        // The factory builds and configures the WebView once; update then runs with that view and
        // calls loadUrl, so any rerun of update on recomposition reloads the page.
        AndroidView(factory = { context ->
            WebView(context)
                .apply {
                    // Together with the wide viewport and overview mode set below, this opens the
                    // page zoomed out to fit the width.
                    setInitialScale(1)
                    webChromeClient = WebChromeClient()
                    webViewClient = WebViewClient()
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    with(settings) {
                        setUserAgentString("Mozilla/5.0 (Linux; Android 4.1.1; HTC One X Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31");
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        setGeolocationEnabled(false)
                        setNeedInitialFocus(false);
                        cacheMode = WebSettings.LOAD_NO_CACHE

                        useWideViewPort = true
                    }
                }
        }, modifier = modifier, update = { webView ->
            webView.loadUrl("https://www.publisher.example/legal-privacy-id")
        })
}
