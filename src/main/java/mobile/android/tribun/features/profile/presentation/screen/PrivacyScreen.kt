/*
 * Shows a web page in a Compose-hosted WebView, configured the same way as the delete screen: a
 * fixed mobile user agent, JavaScript on, no cache and a wide viewport. Callers pass the address
 * to show, or omit it to get a built-in privacy page.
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
fun PrivacyScreen(
    modifier: Modifier = Modifier,
    urlWebView: String =""
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                // Scale 1, combined with a wide viewport and overview mode, starts the page zoomed
                // out so its width fits the screen.
                this.setInitialScale(1)
                this.webChromeClient = WebChromeClient()
                this.webViewClient = WebViewClient()
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                this.settings.apply {
                    userAgentString = "Mozilla/5.0 (Linux; Android 11; Pixel 4 XL Build/RQ3A.210805.001) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Mobile Safari/537.36"
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    setGeolocationEnabled(false)
                    setNeedInitialFocus(false)
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    useWideViewPort = true
                }
            }
        }) { web ->
            if (urlWebView.isEmpty()){
                web.loadUrl("https://www.publisher.example/legal-privacy-id")
            } else {
                web.loadUrl(urlWebView)
            }
    }
}
