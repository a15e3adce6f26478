package mobile.android.tribun.ui.screens.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute

/**
 * The WEBVIEW/{site}/{siteType}?source={source} destination: the page at the decoded site URL in
 * an android WebView. WebViewModel loads it with the stored session cookies of the siteType
 * ("tribunnews", "tjb", "cenderaloka"; any other type loads the URL without cookies). Those session
 * sites need a signed-in user, so a signed-out one is sent to login. Back goes through the page
 * history first.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    appState: DorvanoAppState,
    site: String,
    siteType: String,
    modifier: Modifier = Modifier,
    viewModel: WebViewModel = hiltViewModel(),
) {
    val url = remember(site) { Uri.decode(site) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val isLoading = remember { mutableStateOf(true) }

    BackHandler {
        val view = webView.value
        if (view != null && view.canGoBack()) view.goBack() else appState.upPress()
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            isLoading.value = true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            isLoading.value = false
                        }
                    }
                    webView.value = this
                    viewModel.checkAndLoadCookies(url, siteType, this) { loggedIn ->
                        if (!loggedIn) {
                            isLoading.value = false
                            appState.navigateWithStack(AuthRoute.Login.build("WEBVIEW"))
                        }
                    }
                }
            }
        )
        if (isLoading.value) CircularProgressIndicator()
    }
}
