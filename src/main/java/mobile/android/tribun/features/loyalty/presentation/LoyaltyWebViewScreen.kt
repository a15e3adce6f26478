/*
 * Shows the loyalty page in a WebView driven by LoyaltyViewModel's state: Success loads its URL,
 * Error shows its message, and Idle or Loading show a spinner. Two one-time effects run alongside
 * it: one starts screen tracking and page loading, the other listens for reward events. The
 * created WebView is kept in remembered state so the back handler can reach it.
 */
package mobile.android.tribun.features.loyalty.presentation

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.components.LoyaltyAppBar
import mobile.android.tribun.features.loyalty.presentation.navigation.LoyaltyRoute
import mobile.android.tribun.features.loyalty.presentation.state.LoyaltyWebViewState
import mobile.android.tribun.shared.analytics.ScreenAnalyticsConstants
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The loyalty rewards page in a WebView. LoyaltyViewModel builds the page URL for the signed-in
 * user; a signed-out user is sent to login and comes back here. Back goes through the page history
 * first.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LoyaltyWebViewScreen(
    appState: DorvanoAppState,
    viewModel: LoyaltyViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
) {
    val state by viewModel.loyaltyState.collectAsStateWithLifecycle()
    val webView = remember { mutableStateOf<WebView?>(null) }

    // This effect is keyed on Unit, so tracking and loadLoyaltyPage run once each time the screen
    // enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen(
            ScreenAnalyticsConstants.LoyaltyWebView.SCREEN_NAME,
            ScreenAnalyticsConstants.LoyaltyWebView.CLASS_NAME
        )
        viewModel.loadLoyaltyPage()
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels handling of an older event when a new one arrives. Only
        // LOGIN_REQUIRED is acted on, and other activities are ignored here.
        viewModel.rewardEvent.collectLatest { event ->
            if (event.activity == LoyaltyActivityKey.LOGIN_REQUIRED) {
                // Login.build encodes the loyalty route as the source query value; a blank source
                // would give plain LOGIN instead.
                appState.navigateWithStack(AuthRoute.Login.build(LoyaltyRoute.LoyaltyWeb.route))
            }
        }
    }

    BackHandler {
        val view = webView.value
        // With no WebView yet (still loading or on error), or no history left, back leaves the
        // screen.
        if (view != null && view.canGoBack()) view.goBack() else appState.upPress()
    }

    Scaffold(
        topBar = { LoyaltyAppBar(title = "Loyalty", navigateUp = { appState.upPress() }) }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            when (val current = state) {
                is LoyaltyWebViewState.Success -> AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            // Returning false from shouldOverrideUrlLoading lets every link load
                            // inside this WebView instead of being handed to another app.
                            webViewClient = object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    request: WebResourceRequest
                                ): Boolean = false
                            }
                            // The factory runs only when the view is created, so the URL is loaded
                            // once per WebView. The instance is then stored for the back handler.
                            loadUrl(current.url)
                            webView.value = this
                        }
                    }
                )

                is LoyaltyWebViewState.Error -> Text(
                    text = current.message,
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center
                )

                // Idle and Loading look the same: a centred spinner.
                LoyaltyWebViewState.Idle, LoyaltyWebViewState.Loading -> CircularProgressIndicator()
            }
        }
    }
}
