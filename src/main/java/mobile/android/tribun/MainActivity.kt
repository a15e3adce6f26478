/*
 * Hosts the Compose app shell and routes incoming intents to screens. onCreate sets up the splash
 * screen, the in-app update helper, the FCM token sync, the runtime security checks and four
 * payment-status bottom sheets, then starts a remote-config fetch that decides whether the update
 * is forced. Intents reach onNewIntent, which passes them in turn to navigationRoutes,
 * handleIntentDeeplink and handlePushNotification. Those open screens either through
 * appStateHolder routes or through AppNavigatorImpl player calls. Compose-observable flags such as
 * isLoading and isSecurityDetect are written here from callbacks and coroutines, and navigation
 * through a null appStateHolder does nothing.
 */
package mobile.android.tribun

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject
import mobile.android.tribun.core.utils.Util
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.domain.deeplink.DeepLinkData
import mobile.android.tribun.domain.notification.model.NotificationContentType
import mobile.android.tribun.domain.notification.repository.FCMRepository
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel
import mobile.android.tribun.features.services.presentation.navigation.ServicesRoute
import mobile.android.tribun.nucleo_security.NucleoRasp
import mobile.android.tribun.repositories.AppNavigatorImpl
import mobile.android.tribun.shared.common.utils.GoogleSignInUtils
import mobile.android.tribun.shared.deeplink.DeepLinkType
import mobile.android.tribun.shared.inappupdate.InAppUpdatesHelper
import mobile.android.tribun.shared.model.RaspFlags
import mobile.android.tribun.shared.ui.theme.DorvanoTheme
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionBottomSheet
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.JixieViewModel
import mobile.android.tribun.viewmodels.MainViewModel
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toWrapperVideo
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Injected during super.onCreate; no member reads these earlier, and any new code called
     * before that point would hit an uninitialized lateinit.
     */
    @Inject lateinit var fcmRepository: FCMRepository
    @Inject lateinit var appNavigatorImpl: AppNavigatorImpl
    @Inject lateinit var dataPref: DataPreference
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var nbsXTribunPreference: NbsXTribunPreference

    /**
     * Created in onCreate before fetchForceUpdate starts. onResume, onDestroy, updateLauncher and
     * onActivityResult all assume it already exists.
     */
    private lateinit var inAppUpdatesHelper: InAppUpdatesHelper //untuk check update
    /**
     * Navigation entry point for route-based screens. While it is null, every appStateHolder?.
     * call in the intent handlers is skipped without error.
     */
    internal var appStateHolder: DorvanoAppState? = null

    private val mainViewModel: MainViewModel by viewModels()
    private val jixieViewModel: JixieViewModel by viewModels()
    /**
     * Obtained through Koin's viewModel() rather than Hilt's viewModels(), unlike the other view
     * models here; navigateToShort uses it to fetch a video before opening the player.
     */
    private val videoViewModel: TribunDetailVodViewModel by viewModel()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * Facebook SDK callback hub; onActivityResult forwards every result to it.
     */
    internal val callbackManager = CallbackManager.Factory.create()

    /**
     * Holds the last force_update_required value from remote config and starts as false. It is
     * reused when a config fetch fails, and updateLauncher reads it to decide whether a declined
     * update must be offered again.
     */
    private val forceUpdate = mutableStateOf(false)
    /**
     * Both subscription flags are reset to false at the start of every onCreate.
     */
    internal val isSubscriptionBottomSheetShown = mutableStateOf(false)
    internal val isOpenSettingsSubscription = mutableStateOf(false)

    /**
     * Registered while the activity is being constructed, because the Activity Result API needs
     * registration before the activity reaches STARTED. It is handed to inAppUpdatesHelper in
     * checkForUpdate.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK && forceUpdate.value) {
            // A cancelled or failed update flow is restarted only when the update is forced, so
            // the user keeps getting the prompt until it succeeds. A flexible update that is
            // declined is left alone.
            inAppUpdatesHelper.start()
        }
    }

    /**
     * Set true by navigateToShort while it waits for the video detail, and false once a Success or
     * Fail state arrives.
     */
    internal val isLoading = mutableStateOf(false)
    /**
     * Written by the RASP error callback: true when the detector reports any error, false for an
     * empty list.
     */
    internal val isSecurityDetect = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any subscription sheet state that survived on the activity instance before the UI
        // is composed.
        isSubscriptionBottomSheetShown.value = false
        isOpenSettingsSubscription.value = false
        // Computes the user agent only when none is stored yet.
        initUserAgent()

        jixieViewModel.fetchJixieId()
        installSplashScreen()
        // Must happen before fetchForceUpdate, whose listener calls checkForUpdate on this helper.
        inAppUpdatesHelper = InAppUpdatesHelper(this)
        // Built from the application context and passed into Dorvano for sign-in.
        val googleSignInClient = GoogleSignInUtils.getGoogleSignInClient(this.applicationContext)

        isFirstInstall()
        cekFcmValidToken()
        // Reads the rasp_flag config that is already active. The fresh fetch in fetchForceUpdate
        // starts only later in this method.
        startRasp()
        setContent {
            // Each flag drives one bottom sheet. rememberSaveable keeps a visible sheet open
            // across configuration changes. Dorvano's callbacks set the flags to true, and the
            // sheet's dismiss or button sets them back to false.
            val isBottomSheetConfirmationVisible = rememberSaveable { mutableStateOf(false) }
            val isBottomSheetConfirmationHoldPaymentVisible = rememberSaveable { mutableStateOf(false) }
            val isBottomSheetConfirmationRevokePaymentVisible = rememberSaveable { mutableStateOf(false) }
            val isBottomSheetConfirmationBannedVisible = rememberSaveable { mutableStateOf(false) }

            SubscriptionBottomSheet<Unit>(
                isSheetVisible = isBottomSheetConfirmationVisible.value,
                onDismiss = { isBottomSheetConfirmationVisible.value = false },
                sheetContent = {
                    ConfirmPayment(
                        contentAlpha = 1f,
                        title = "Menunggu Konfirmasi Pembayaran",
                        text = "Anda telah melakukan pembayaran, namun sistem kami belum melakukan updated terhadap status pembayaran. Silahkan Menunggu 5 - 10 menit dan coba buka kembali pada app.",
                        onButtonClick = {
                            isBottomSheetConfirmationVisible.value = false
                        }
                    )
                }
            )

            SubscriptionBottomSheet<Unit>(
                isSheetVisible = isBottomSheetConfirmationHoldPaymentVisible.value,
                onDismiss = { isBottomSheetConfirmationHoldPaymentVisible.value = false },
                sheetContent = {
                    ConfirmPayment(
                        contentAlpha = 1f,
                        title = "Menunggu Konfirmasi Pembayaran",
                        text = "Anda telah melakukan pembayaran, namun terdapat kesalahan validasi dari pihak penyedia layanan pembayaran anda. Silahkan hubungi kami untuk melakukan verifikasi pembayaran.",
                        onButtonClick = {
                            isBottomSheetConfirmationHoldPaymentVisible.value = false
                        }
                    )
                }
            )

            SubscriptionBottomSheet<Unit>(
                isSheetVisible = isBottomSheetConfirmationRevokePaymentVisible.value,
                onDismiss = { isBottomSheetConfirmationRevokePaymentVisible.value = false },
                sheetContent = {
                    ConfirmPayment(
                        contentAlpha = 1f,
                        title = "Menunggu Konfirmasi Pembayaran",
                        text = "Anda telah melakukan pembayaran namun terdapat kesalahan dari pihak penyedia layanan pembayaran, sistem kami sedang membuat jadwal pengembalian dana anda pada tanggal ...(+-7 hari kerja). Silakan hubungi kami untuk pertanyaan lebih lanjut.",
                        onButtonClick = {
                            isBottomSheetConfirmationRevokePaymentVisible.value = false
                        }
                    )
                }
            )

            // Unlike the other three sheets, this one's button also opens an email draft before
            // closing the sheet.
            SubscriptionBottomSheet<Unit>(
                isSheetVisible = isBottomSheetConfirmationBannedVisible.value,
                onDismiss = { isBottomSheetConfirmationBannedVisible.value = false },
                sheetContent = {
                    ConfirmPayment(
                        contentAlpha = 1f,
                        title = "Menunggu Konfirmasi Pembayaran",
                        text = "Sistem kami mendeteksi adanya aktivitas anomali terhadap proses pembayaran / pembayaran anda. Berikut adalah beberapa tindakan yang anda bisa lakukan, Silakan klik tombol Email di bawah untuk mengirimkan email ke Kami.",
                        onButtonClick = {
                            openEmail()
                            isBottomSheetConfirmationBannedVisible.value = false
                        }
                    )
                }
            )

            DorvanoTheme {
                // The four onShow… lambdas are how screens deep in Dorvano open the sheets
                // declared above.
                Dorvano(
                    context = this,
                    googleSignInClient = googleSignInClient,
                    onShowConfirmationBottomSheet = {
                        isBottomSheetConfirmationVisible.value = true
                    },
                    onShowConfirmationHoldPaymentBottomSheet = {
                        isBottomSheetConfirmationHoldPaymentVisible.value = true
                    },
                    onShowConfirmationRevokePaymentBottomSheet = {
                        isBottomSheetConfirmationRevokePaymentVisible.value = true
                    },
                    onShowConfirmationBannedBottomSheet = {
                        isBottomSheetConfirmationBannedVisible.value = true
                    }
                )
            }
        }
        // Runs after the UI is set. Its result arrives asynchronously and then starts the in-app
        // update check.
        fetchForceUpdate()
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps and pre-fills the subject.
     */
    fun openEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:help@app.example")
            putExtra(Intent.EXTRA_SUBJECT, "Kendala Berlangganan")
            putExtra(Intent.EXTRA_TEXT, "")
            // Needed because the intent is started from applicationContext, which is not an
            // activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            applicationContext.startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Belum memiliki aplikasi Email",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Turns on each detector only when the build flavor is "release" and the matching remote flag
     * allows it. In every other flavor all five detectors are disabled, whatever the config says.
     */
    private fun startRasp() {
        val flag = getRaspFlagValue()
        val isRelease = BuildConfig.FLAVOR == "release"

        // lifecycleScope ties the detector's work to this activity's lifecycle.
        NucleoRasp.Builder(this, lifecycleScope, packageName)
            .enableRootDetection(if (isRelease) flag.enableRootDetection else false)
            .enableClonerDetection(if (isRelease) flag.enableClonerDetection else false)
            .enableDebuggerDetection(if (isRelease) flag.enableDebuggerDetection else false)
            .enableDevSettingDetection(if (isRelease) flag.enableDevSettingDetection else false)
            .enableEmulatorDetection(if (isRelease) flag.enableEmulatorDetection else false)
            .setErrorCallback { errors ->
                Log.e("Tag security", errors.toString())
                isSecurityDetect.value = errors.isNotEmpty()
            }
            .start()
    }

    /**
     * Fetches the current FCM token asynchronously and ignores failed fetches. For example, with a
     * stored token "A", a fetched token "B" and fcmEnabled true, updateFcmToken runs on the IO
     * dispatcher. When fcmEnabled is false or the token is unchanged, nothing is sent.
     */
    private fun cekFcmValidToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            val fcmToken = task.result
            val isEnabled = dataPref.fcmEnabled
            if (fcmToken != dataPref.tokenFCM && isEnabled) {
                CoroutineScope(Dispatchers.IO).launch {
                    updateFcmToken(this@MainActivity, fcmToken)
                }
            }
        }
    }

    /**
     * Clears the stored firstInstall flag on the IO dispatcher, so it reads true only during the
     * app's first launch.
     */
    private fun isFirstInstall() {
        CoroutineScope(Dispatchers.IO).launch {
            if (dataPref.firstInstall) {
                dataPref.firstInstall = false
            }
        }
    }

    /**
     * Only the release flavor requests Play Integrity. After a successful config fetch, the remote
     * is_play_integrity_enabled value decides the check. After a failed fetch, the check runs with
     * enabled = false. Each outcome is logged under its own event name.
     */
    private fun fetchIntegrityState() {
        val isRelease = BuildConfig.FLAVOR == "release"
        if (isRelease) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The try/catch covers only the synchronous call to fetchAndActivate;
                    // exceptions thrown inside the completion listener are not caught by it.
                    remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val isPlayIntegrityEnabled = remoteConfig.getBoolean("is_play_integrity_enabled")
                            mainViewModel.checkPlayIntegrity(
                                enabled = isPlayIntegrityEnabled,
                                onResult = { token ->
                                    Util.logBehaviorinfrastructure(
                                        dataPref,
                                        jixieViewModel,
                                        "",
                                        "integrity_result_true",
                                        "entity",
                                        null,
                                        name = token
                                    )
                                },
                                onError = {
                                    Util.logBehaviorinfrastructure(
                                        dataPref,
                                        jixieViewModel,
                                        "",
                                        "integrity_error",
                                        "entity",
                                        null,
                                        name = "integrity_request_error"
                                    )
                                }
                            )
                        }else {
                            // A failed config fetch still calls checkPlayIntegrity, with integrity
                            // forced off, so the result or error is logged under the fetch-failure
                            // names.
                            mainViewModel.checkPlayIntegrity(
                                enabled = false,
                                onResult = { token ->
                                    Util.logBehaviorinfrastructure(
                                        dataPref,
                                        jixieViewModel,
                                        "",
                                        "integrity_result_false",
                                        "entity",
                                        null,
                                        name = token
                                    )
                                },
                                onError = {
                                    Util.logBehaviorinfrastructure(
                                        dataPref,
                                        jixieViewModel,
                                        "",
                                        "integrity_error",
                                        "entity",
                                        null,
                                        name = "fetch_request_error"
                                    )
                                }
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fetches and activates remote config, then starts the update check. If the fetch fails, the
     * check still runs using the previous forceUpdate value, which is false for a fresh activity,
     * so a flexible update is offered.
     */
    private fun fetchForceUpdate() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The completion listener runs on the main thread, because no executor is given,
                // so writing Compose state and starting the update flow there is on the UI thread.
                remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val needUpdate = remoteConfig.getBoolean("force_update_required")

                        // Stored before checkForUpdate so that updateLauncher's retry decision
                        // sees the same value.
                        forceUpdate.value = needUpdate

                        checkForUpdate(needUpdate)
                    } else {
                        checkForUpdate(forceUpdate.value)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * init must come before start, because it gives the helper the force flag and the launcher
     * that the update flow reports back to.
     */
    private fun checkForUpdate(isForceUpdate: Boolean = false) {
        inAppUpdatesHelper.init(isForceUpdate, updateLauncher)
        inAppUpdatesHelper.start()
    }

    /**
     * Handles results that arrive through the request-code API rather than updateLauncher. An
     * immediate update that does not return RESULT_OK is started again. Every result, whatever its
     * code, is then passed to the Facebook callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == InAppUpdatesHelper.UPDATE_REQUEST_CODE_IMMEDIATE) {
            if (resultCode != Activity.RESULT_OK) {
                inAppUpdatesHelper.start()
            }
        }
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so that later getIntent() calls see this one and not the
        // launch intent.
        setIntent(intent)

        // All three handlers run on every new intent and read different extras, so a single intent
        // can trigger more than one navigation.
        navigationRoutes(intent)
        handleIntentDeeplink(intent, appStateHolder)
        handlePushNotification(intent, appStateHolder)
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdatesHelper.stop()
    }

    override fun onResume() {
        super.onResume()
        inAppUpdatesHelper.resume()
    }

    /**
     * Navigates with back-stack handling to the raw route string in the "extra_route" extra, when
     * that extra is present.
     */
    private fun navigationRoutes(intent: Intent) {
        val route = intent.getStringExtra("extra_route")
        route?.let {
            appStateHolder?.navigateWithStack(it)
        }
    }

    /**
     * Reads a DeepLinkData parcel from the intent and dispatches on its deeplinkValue. Missing
     * data or an unknown value reaches the else branch and does nothing. Some types open screens
     * through appStateHolder routes, and others start the player through appNavigatorImpl.
     */
    internal fun handleIntentDeeplink(intent: Intent, appStateHolder: DorvanoAppState?) {
        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated untyped call.
        val deepLinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("deep_link_data", DeepLinkData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<DeepLinkData>("deep_link_data")
        }

        val deepLinkType = DeepLinkType.fromString(deepLinkData?.deeplinkValue)
        val xid = deepLinkData?.xid
        val site = deepLinkData?.site
        val url = deepLinkData?.url
        val utmSource = deepLinkData?.utmSource

        when (deepLinkType) {
            DeepLinkType.ARTICLE -> {
                // Both xid and site must be non-empty; if either is missing, no article navigation
                // happens.
                if (!xid.isNullOrEmpty() && !site.isNullOrEmpty()) {
                    appStateHolder?.coroutineScope?.launch {
                        articleDeeplink(appStateHolder, utmSource, xid, site)
                    }
                }
            }
            // VIDEO, LIVE and REWATCH differ only in the isLive and isRewatch flags. All three
            // open the player with videoOrientation 1 and pass utmSource as the source.
            DeepLinkType.VIDEO -> {
                xid?.let { videoId ->
                    appNavigatorImpl.navigateToPlayer(
                        context = this,
                        videoOrientation = 1,
                        xid = videoId,
                        isLive = false,
                        isRewatch = false,
                        source = utmSource
                    )
                }
            }
            DeepLinkType.LIVE -> {
                xid?.let { videoId ->
                    appNavigatorImpl.navigateToPlayer(
                        context = this,
                        videoOrientation = 1,
                        xid = videoId,
                        isLive = true,
                        isRewatch = false,
                        source = utmSource
                    )
                }
            }
            DeepLinkType.REWATCH -> {
                xid?.let { videoId ->
                    appNavigatorImpl.navigateToPlayer(
                        context = this,
                        videoOrientation = 1,
                        xid = videoId,
                        isLive = false,
                        isRewatch = true,
                        source = utmSource
                    )
                }
            }
            // Short videos are fetched first by navigateToShort, and the player opens only once
            // the data has loaded.
            DeepLinkType.SHORT -> {
                xid?.let { videoId ->
                    navigateToShort(videoId, utmSource)
                }
            }
            DeepLinkType.PLAYLIST -> {
                if (xid != null) {
                    appStateHolder?.navigate("PlaylistDetail?xid=$xid")
                }
            }
            // Either a URL or a site is enough to continue; webDeeplink receives whichever of them
            // is present.
            DeepLinkType.WEB -> {
                val sectionNormalized = when (site) {
                    "tribunnews" -> "tribunnews"
                    else -> site
                }
                if (!url.isNullOrEmpty() || !site.isNullOrEmpty()) {
                    appStateHolder?.coroutineScope?.launch {
                        webDeeplink(appStateHolder, url, sectionNormalized, utmSource)
                    }
                }
            }
            DeepLinkType.TRIBUNME -> {
                xid?.let {
                    // The comparison ignores case, so an og title of "Invitation KOL" lowercases
                    // to "invitation kol" and takes the invitation path. A null title becomes ""
                    // and opens the detail screen.
                    val title = deepLinkData?.afOgTitle?.lowercase() ?: ""
                    if (title != "invitation kol") {
                        appStateHolder?.navigate("TRIBUN_ME_DETAIL?xid=$xid")
                    } else {
                        // For the invitation path, a logged-in user goes to the TRIBUN_ME screen
                        // and anyone else goes to the login route.
                        if (nbsXTribunPreference.isLogin) {
                            appStateHolder?.navigate(DorvaNoScreen.TRIBUN_ME.toString())
                        } else {
                            appStateHolder?.navigate(AuthRoute.Login.build())
                        }
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Only intents carrying a content id and a non-empty type count as notification opens. Others
     * return before analytics is tracked or the notification is marked read.
     */
    internal fun handlePushNotification(intent: Intent?, appStateHolder: DorvanoAppState?) {
        val idContent = intent?.getStringExtra("extra_content_id")
        val domainContent = intent?.getStringExtra("extra_domain")
        val typeContent = intent?.getStringExtra("extra_type")

        idContent ?: return
        if (typeContent.isNullOrEmpty()) return

        val fcmEventParams = mapOf(
            "notificationID" to idContent,
            "contentType" to typeContent,
            "domain" to (domainContent ?: "")
        )
        analyticsViewModel.trackEvent("notification_opened", fcmEventParams)
        notificationViewModel.markNotificationAsRead(idContent)

        // Analytics and the read mark happen immediately. Navigation runs later in
        // appStateHolder's coroutine scope and is skipped when appStateHolder is null.
        appStateHolder?.coroutineScope?.launch {
            buildRouteFromContentType(appStateHolder, typeContent, domainContent, intent)
        }
    }

    fun buildRouteFromContentType(
        appStateHolder: DorvanoAppState?,
        typeContent: String,
        domainContent: String?,
        intent: Intent?
    ) {
        // Maps the raw type string to a NotificationContentType and picks the first matching
        // branch. A type that matches no branch leaves navigation unchanged.
        val contentType = NotificationContentType.fromValue(typeContent)
        when {
            contentType == NotificationContentType.LIVE || contentType == NotificationContentType.VIDEO -> {
                // The id is read again from the intent, and the player opens with isLive true only
                // for LIVE and with the source "notification".
                intent?.getStringExtra("extra_content_id")?.let { videoId ->
                    appNavigatorImpl.navigateToPlayer(
                        context = this,
                        videoOrientation = 1,
                        xid = videoId,
                        isLive = contentType == NotificationContentType.LIVE,
                        source = "notification",
                    )
                }
            }
            contentType == NotificationContentType.SHORT -> {
                intent?.getStringExtra("extra_content_id")?.let { shortId ->
                    navigateToShort(shortId, "notification")
                }
            }
            contentType == NotificationContentType.DETAIL -> {
                intent?.getStringExtra("extra_content_id")?.let { articleId ->
                    val sectionNormalized = domainContent?.lowercase()
                    appStateHolder?.navigateWithStack("DETAIL_NEWS?source=notification&id=$articleId&section=$sectionNormalized")
                }
            }
            contentType in NotificationContentType.PROMOTIONS -> {
                val url = intent?.getStringExtra("extra_url")
                // these promotion types open the web view under the "user" path
                val webViewType = when (typeContent) {
                    // BOOKING, HEALTH, TRAVEL and SHOPPING all map to "user", while any other
                    // promotion type is used as its own path segment.
                    NotificationContentType.BOOKING.value,
                    NotificationContentType.HEALTH.value,
                    NotificationContentType.TRAVEL.value,
                    NotificationContentType.SHOPPING.value -> "user"
                    else -> typeContent
                }
                if (!url.isNullOrEmpty()) {
                    val encodedUrl = Uri.encode(url)
                    appStateHolder?.navigateWithStack("WEBVIEW/$encodedUrl/$webViewType?source=notification")
                } else {
                    // Promotions without a URL fall back to the Services screen.
                    appStateHolder?.navigateWithStack(ServicesRoute.Services.route)
                }
            }
        }
    }

    /**
     * Starts the detail request, then suspends in lifecycleScope until detailVodResponse emits
     * Success or Fail and skips any other state on the way. The coroutine is cancelled if the
     * activity is destroyed first.
     */
    fun navigateToShort(xid: String, utmSource: String?) {
        isLoading.value = true
        videoViewModel.getDetailVod(xid)
        lifecycleScope.launch {
            videoViewModel.detailVodResponse
                .filter { response -> response is TribunUiState.Success || response is TribunUiState.Fail }
                .first { response -> response is TribunUiState.Success || response is TribunUiState.Fail }
                .also { isLoading.value = false }
                .let { response ->
                    when (response) {
                        is TribunUiState.Success -> {
                            runCatching {
                                // The single fetched video is wrapped in a one-element VideoData
                                // list, which opens the player with videoOrientation 2 instead of
                                // the 1 used for regular videos.
                                val videoData = VideoData(
                                    listOf(response.data.toWrapperVideo())
                                )
                                appNavigatorImpl.navigateToPlayer(
                                    context = this@MainActivity,
                                    videoOrientation = 2,
                                    xid = xid,
                                    data = videoData,
                                    source = utmSource
                                )
                            }.onFailure {
                                // Errors thrown while building the data or navigating are logged
                                // rather than crashing the coroutine.
                                Log.e("Deeplink", "Navigation error", it)
                            }
                        }
                        is TribunUiState.Fail -> {
                            Log.e("Deeplink", "Failed fetch video: ${response.message}")
                        }
                        else -> { }
                    }
                }
        }
    }

    /**
     * Parses the rasp_flag JSON into RaspFlags. Malformed JSON throws, and a null parse result is
     * turned into an exception by !!, so both end in the hard-coded fallback flags.
     */
    private fun getRaspFlagValue(): RaspFlags {
        return try {
            val json = remoteConfig.getString("rasp_flag")
            Gson().fromJson(json, RaspFlags::class.java)!!
        } catch (_: Exception) {
            RaspFlags(true, true, true, false, true) // Nilai default
        }
    }

    /**
     * Computes and stores the user agent only when the stored value is null or empty. The
     * coroutine runs in lifecycleScope, so the value may not be stored yet when onCreate returns.
     */
    private fun initUserAgent() {
        when(dataPref.userAgent.isNullOrEmpty()) {
            true -> lifecycleScope.launch {
                dataPref.userAgent = Util.getUserAgent(this@MainActivity.applicationContext)
            }
            false -> { /*do nothing*/ }
        }
    }
}
