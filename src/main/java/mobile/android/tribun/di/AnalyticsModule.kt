/*
 * Builds the analytics SDK singletons and one Retrofit client for each tracking endpoint, then
 * hands them all to AnalyticsTrackerImpl. provideAnalyticsTracker takes the interfaces bound in
 * AnalyticsBindModule. provideAnalyticsTrackerImpl casts that same singleton back to its class, so
 * injected code and the entry point share one tracker.
 */
package mobile.android.tribun.di

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.sessionreplay.MPSessionReplay
import com.mixpanel.android.sessionreplay.MPSessionReplayInstance

import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.jixie.remote.JixieApi
import mobile.android.tribun.data.ovaltracker.remote.OvalTrackerApi
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepository
import mobile.android.tribun.domain.jixie.repository.JixieRepository
import mobile.android.tribun.repositories.AnalyticsTrackerImpl
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManager
import mobile.android.tribun.shared.common.utils.NetworkUtils.addLoggingAndChucker
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The analytics SDKs (Firebase, AppsFlyer, Mixpanel with session replay) and the two tracking
 * APIs (Jixie ids, Oval app tracker), and the one AnalyticsTracker that fans events out to them.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * Base addresses of the two tracking APIs; both pass through BackendConfig.baseUrl before
     * Retrofit uses them.
     */
    const val JIXIE_URL = "https://jixie.newsportal.example/"
    const val OVAL_URL = "https://tracker.newsportal.example/"
    /**
     * Shared by Mixpanel and session replay so both report to the same project.
     */
    const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"

    /** Lets classes Hilt does not inject (the notification dismiss receiver) reach the tracker. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AnalyticsEntryPoint {
        fun analyticsTracker(): AnalyticsTrackerImpl
    }

    /**
     * Builds a separate client for each API, with 30-second connect and read timeouts plus
     * whatever addLoggingAndChucker adds to it.
     */
    private fun trackingRetrofit(url: String, context: Context, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(BackendConfig.baseUrl(url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addLoggingAndChucker(context)
                    .build()
            )
            .build()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * The third argument, false, turns off Mixpanel's automatic events, so only the events the app
     * sends are recorded.
     */
    @Provides
    @Singleton
    fun provideMixpanel(@ApplicationContext context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, false)

    /** Null until session replay has started; the Mixpanel manager then works without replay. */
    @Provides
    @Singleton
    fun provideSessionReplay(
        @ApplicationContext context: Context,
        mixpanel: MixpanelAPI
    ): MPSessionReplayInstance? {
        // Replay is started with Mixpanel's distinct id at that moment, so its recordings line up
        // with that user's events.
        MPSessionReplay.initialize(context, MIXPANEL_TOKEN, mixpanel.distinctId)
        return MPSessionReplay.getInstance()
    }

    @Provides
    @Singleton
    fun provideJixieApi(@ApplicationContext context: Context, gson: Gson): JixieApi =
        trackingRetrofit(JIXIE_URL, context, gson).create(JixieApi::class.java)

    @Provides
    @Singleton
    fun provideOvalTrackerApi(@ApplicationContext context: Context, gson: Gson): OvalTrackerApi =
        trackingRetrofit(OVAL_URL, context, gson).create(OvalTrackerApi::class.java)

    /**
     * Built once as a singleton. The SDK instances and API clients come from this module, the
     * repository and manager implementations from AnalyticsBindModule, and the preferences from
     * elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideAnalyticsTracker(
        @ApplicationContext context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        appsFlyerLib: AppsFlyerLib,
        mixpanelManager: MixpanelManager,
        jixieRepository: JixieRepository,
        userPreference: UserPreference,
        dataPreference: DataPreference,
        ovalTrackerRepository: OvalTrackerRepository
    ): AnalyticsTracker = AnalyticsTrackerImpl(
        context,
        firebaseAnalytics,
        appsFlyerLib,
        mixpanelManager,
        jixieRepository,
        userPreference,
        dataPreference,
        ovalTrackerRepository
    )

    /** The same singleton tracker, by its concrete type, for the entry point above. */
    @Provides
    @Singleton
    fun provideAnalyticsTrackerImpl(tracker: AnalyticsTracker): AnalyticsTrackerImpl =
        tracker as AnalyticsTrackerImpl
}
