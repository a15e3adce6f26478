/*
 * Embeds a web page in Compose through a WebView. The token is encoded first. The factory builds
 * and configures the view once, and the update block loads the page with that token and an android
 * platform parameter.
 */
package mobile.android.tribun.ui.screens.delete_acc

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import mobile.android.tribun.utils.Util
import mobile.android.tribun.viewmodels.AppViewModel

@Composable
fun DeleteScreen(modifier: Modifier, appViewModel: AppViewModel) {
    // Encoded before it goes into the query string.
    val encToken = Util.encodeString(appViewModel.tokenOrigin.value)

    // update runs after the factory and again on recomposition, so the URL may be reloaded.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Together with overview mode and wide viewport, this zooms the page out to fit
                // the view width.
                setInitialScale(1)
                webChromeClient = WebChromeClient()
                webViewClient = WebViewClient()
                setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
                settings.apply {
                    userAgentString = "Mozilla/5.0 (Linux; Android 4.1.1; HTC One X Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31"
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    setGeolocationEnabled(false)
                    setNeedInitialFocus(false)
                    // Loads always go to the network, never to cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    useWideViewPort = true
                }
            }
        },
        modifier = modifier,
        update = { webview ->
            webview.loadUrl("https://account.newsapp.example/user/delete-policy-1?token=$encToken&platform=android")
        }
    )
}
