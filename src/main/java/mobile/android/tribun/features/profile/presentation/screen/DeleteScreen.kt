/*
 * Shows the account-deletion page in a WebView hosted in Compose. The current token from
 * AppViewModel is encoded with CryptoUtils and passed to ProfileConstants to build the page
 * address, which the WebView then loads.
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
import mobile.android.tribun.features.profile.presentation.constants.ProfileConstants
import mobile.android.tribun.shared.common.utils.CryptoUtils
import mobile.android.tribun.viewmodels.AppViewModel

@Composable
fun DeleteScreen(modifier: Modifier, appViewModel:AppViewModel) {
    // Computed each time the composable runs, from whatever tokenOrigin holds at that moment.
    val encToken = CryptoUtils.encodeString(appViewModel.tokenOrigin.value)
    // The factory builds and configures the WebView once; the trailing update lambda runs after it
    // and may run again on recomposition, reloading the delete URL each time.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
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
                    // With the cache off, each load fetches the page from the network.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    useWideViewPort = true
                }
            }
        }) { webview ->
        webview.loadUrl(ProfileConstants.getDeleteAccountUrl(encToken))
    }
}
