package mobile.android.tribun.ui.screens.webview

import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.services.presentation.constants.ServiceConstants
import mobile.android.tribun.shared.common.utils.ensureParamForSite

@HiltViewModel
class WebViewModel
    @Inject
    constructor(
        private val userPreference: UserPreference,
    ) : ViewModel() {
        private var cookieJob: Job? = null

        // Each call cancels the previous collector and launches its own in viewModelScope, and
        // the load happens asynchronously after the session is read.
        fun checkAndLoadCookies(
            site: String,
            siteType: String,
            webView: WebView,
            isLogin: (Boolean) -> Unit,
        ) {
            // siteType picks which stored session supplies the cookies; any other value loads the
            // URL without touching cookies.
            cookieJob?.cancel()
            when (siteType) {
                "cenderaloka" ->
                    checkAndLoadCenderalokaCookie(site, webView, isLogin)

                "tjb" -> checkAndLoadTJBCookie(site, webView, isLogin)
            "tribunnews" -> checkAndLoadBookingCookie(site, webView, isLogin)
                else -> webView.loadUrl(site)
            }
        }

        private fun checkAndLoadBookingCookie(
            site: String,
            webView: WebView,
            isLogin: (Boolean) -> Unit,
        ) {
            cookieJob = viewModelScope.launch {
                // collect keeps running until the next call cancels it, so every new session value
                // clears the cookies, sets them again and reloads the page.
                userPreference.flowSessionUser.collect { sessionUser ->
                    if (sessionUser.isNullOrEmpty()) {
                        // A null session only reports a logged-out state; no URL is loaded on this
                        // path.
                        isLogin(false)
                        return@collect
                    }

                    // CookieManager and WebView are used on the main thread; delay() below
                    // suspends here rather than blocking it.
                    withContext(Dispatchers.Main) {
                        val cookieManager = CookieManager.getInstance()
                        // removeAllCookies clears cookies for every site in this app's WebViews,
                        // not just this site, so other logins are dropped too.
                        cookieManager.setAcceptCookie(true)
                        // Na-aktifkan third party cookies
                        cookieManager.setAcceptThirdPartyCookies(webView, true)

                        // 2. Hapus cookies lama jika perlu (opsional)
                        cookieManager.removeAllCookies(null)

                        // 3. Set cookies dengan path yang sesuai
                        sessionUser.forEach { cookie ->
                            cookieManager.setCookie(site, cookie)
                            Log.d("WEBVIEW", "Cookie Set")
                        }

                        // 4. Flush untuk memastikan cookies tersimpan
                        cookieManager.flush()

                        // 5. Beri sedikit waktu untuk cookies ter-apply
                        delay(500)

                        // 6. Verifikasi cookies (opsional, untuk debugging)
                        val cookies = cookieManager.getCookie(site)
                        // Only whether any cookie exists is logged, so cookie values never reach
                        // the log.
                        Log.d("WEBVIEW", "Cookies for $site: ${cookies != null}")

                        // If the map has no entry for this key, the fallback value still goes into
                        // the one-element set passed to ensureParamForSite.
                        val url = ServiceConstants.siteMap["https://booking.tribunnews.com/"] ?: ""
                        webView.loadUrl(site.ensureParamForSite(setOf(url), "source", "dorvano"))
                    }
                }
            }
        }

        private fun checkAndLoadTJBCookie(
            site: String,
            webView: WebView,
            isLogin: (Boolean) -> Unit,
        ) {
            cookieJob = viewModelScope.launch {
                // Same order as the booking flow, but reads the TJB session and loads the site
                // unchanged.
                userPreference.flowSessionTJB.collect { sessionUser ->
                    if (sessionUser.isNullOrEmpty()) {
                        isLogin(false)
                        return@collect
                    }

                    withContext(Dispatchers.Main) {
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        // Na-aktifkan third party cookies
                        cookieManager.setAcceptThirdPartyCookies(webView, true)

                        // 2. Hapus cookies lama jika perlu (opsional)
                        cookieManager.removeAllCookies(null)

                        // 3. Set cookies dengan path yang sesuai
                        sessionUser.forEach { cookie ->
                            cookieManager.setCookie(site, cookie)
                            Log.d("WEBVIEW TJB", "Cookie Set")
                        }

                        // 4. Flush untuk memastikan cookies tersimpan
                        cookieManager.flush()

                        // 5. Beri sedikit waktu untuk cookies ter-apply
                        delay(500)

                        // 6. Verifikasi cookies (opsional, untuk debugging)
                        val cookies = cookieManager.getCookie(site)
                        Log.d("WEBVIEW", "Cookies for $site: ${cookies != null}")
                        webView.loadUrl(site)
                    }
                }
            }
        }

        private fun checkAndLoadCenderalokaCookie(
            site: String,
            webView: WebView,
            isLogin: (Boolean) -> Unit,
        ) {
            cookieJob = viewModelScope.launch {
                // Same order as the TJB flow, but reads the Cenderaloka session.
                userPreference.flowSessionCenderaloka.collect { sessionUser ->
                    if (sessionUser.isNullOrEmpty()) {
                        isLogin(false)
                        return@collect
                    }

                    withContext(Dispatchers.Main) {
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        // Na-aktifkan third party cookies
                        cookieManager.setAcceptThirdPartyCookies(webView, true)

                        // 2. Hapus cookies lama jika perlu (opsional)
                        cookieManager.removeAllCookies(null)

                        // 3. Set cookies dengan path yang sesuai
                        sessionUser.forEach { cookie ->
                            cookieManager.setCookie(site, cookie)
                            Log.d("WEBVIEW TJB", "Cookie Set")
                        }

                        // 4. Flush untuk memastikan cookies tersimpan
                        cookieManager.flush()

                        // 5. Beri sedikit waktu untuk cookies ter-apply
                        delay(500)

                        // 6. Verifikasi cookies (opsional, untuk debugging)
                        val cookies = cookieManager.getCookie(site)
                        Log.d("WEBVIEW", "Cookies for $site: ${cookies != null}")
                        webView.loadUrl(site)
                    }
                }
            }
        }
    }
