package mobile.android.tribun

import androidx.annotation.OptIn
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.HiltAndroidApp
import id.dorvano.videoplayer.base.CoreApplication
import javax.inject.Inject
import mobile.android.tribun.data.ovaltracker.local.OvalSession
import mobile.android.tribun.shared.common.utils.CryptoUtils
import nbs.nucleo.android_tribun_player.di.tribunDetailFeatureModules
import nbs.nucleo.android_tribun_player.utils.DorvaNoContextProvider
import nbs.nucleo.core_player.NucleoPlayerApp
import org.koin.android.ext.koin.androidContext

/**
 * The application: root of the Hilt graph (Hilt_App builds DaggerApp_HiltComponents_SingletonC and
 * injects the fields below), starts Koin for the video modules, and gives WorkManager Hilt's
 * worker factory.
 */
@HiltAndroidApp(android.app.Application::class)
class App : Hilt_App(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var ovalSession: OvalSession
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    @OptIn(UnstableApi::class)
    override fun onCreate() {
        // Firebase must exist before Hilt injects Remote Config and Analytics in super.onCreate().
        initFirebase()
        super.onCreate()
        DorvaNoContextProvider.initialize(this)
        CryptoUtils.init(this)
        CoreApplication.initKoin {
            androidContext(this@App)
            modules(tribunDetailFeatureModules)
        }
        NucleoPlayerApp.initialized(this)
        ovalSession.init()
    }

    /** True while any activity of the app is started (visible). */
    fun isAppInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The build's google-services values when the resources carry them; otherwise placeholder
     * project values, so Firebase runs offline (the host under Robolectric).
     */
    private fun initFirebase() {
        if (FirebaseApp.getApps(this).isNotEmpty()) return
        val options = FirebaseOptions.fromResource(this) ?: FirebaseOptions.Builder()
            .setApplicationId(PLACEHOLDER_APP_ID)
            .setApiKey(PLACEHOLDER_API_KEY)
            .setProjectId(PLACEHOLDER_PROJECT_ID)
            .setGcmSenderId(PLACEHOLDER_SENDER_ID)
            .build()
        FirebaseApp.initializeApp(this, options)
    }

    private companion object {
        const val PLACEHOLDER_APP_ID = "1:100000000000:android:0000000000000000"
        const val PLACEHOLDER_API_KEY = "AIzaSyA-placeholder-0000000000000000000"
        const val PLACEHOLDER_PROJECT_ID = "newsportal-example"
        const val PLACEHOLDER_SENDER_ID = "100000000000"
    }
}
