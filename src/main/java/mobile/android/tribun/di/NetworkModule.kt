/*
 * Builds the HTTP stack for each backend. A shared lenient Gson and a shared persistent cookie jar
 * feed one private OkHttp builder, and every backend gets its own singleton OkHttpClient, Retrofit
 * and service, linked by matching qualifiers. A call runs from the service proxy through Retrofit
 * into the qualified client, whose interceptors time, log and authorize it. Four Retrofits target
 * NBS_URL and differ only in auth: basic auth for NbsApiQ and NbsAuthApiQ, and the session bearer
 * token for NbsMeApiQ and NbsSubscriptionApiQ.
 */
package mobile.android.tribun.di

import android.content.Context

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import id.dorvano.videoplayer.DorvanoSharedPublicConfig

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import mobile.android.tribun.data.auth.remote.SSOApi
import mobile.android.tribun.data.auth.remote.SocialSSOApi
import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi
import mobile.android.tribun.data.notification.remote.FCMApi
import mobile.android.tribun.data.remote.GedeApi
import mobile.android.tribun.services.DorvaNoApi
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.TribunJualBeliApi
import mobile.android.tribun.shared.common.utils.NetworkUtils.addLoggingAndChucker
import mobile.android.tribun.subscription.data.serivce.NBSxTribunSubscriptionService
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi
import mobile.android.tribun.tribun_me.data.service.TribunMeService
import mobile.android.tribun.tribun_me.utils.logger.ApiResponseTimeInterceptor

import okhttp3.CookieJar
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every backend client of the app: one OkHttpClient, one Retrofit and its API per backend, each
 * pair tagged with its qualifier. Base URLs go through [BackendConfig], the one setting that
 * points them all at another server.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Each constant ends in a slash, as Retrofit demands of a base URL. When BackendConfig's
     * setting is present, only the scheme, host and port change, and the trailing path is kept.
     */
    const val TRIBUN_URL = "https://api.newsportal.example/"
    const val NBS_URL = "https://api.videoplatform.example/"
    const val SSO_URL = "https://sso.newsportal.example/"
    const val SOCIAL_SSO_URL = "https://social.newsportal.example/"
    const val TJB_URL = "https://www.marketplace.example/"
    const val CENDERALOKA_URL = "https://giftshop.example/"
    const val GEDE_URL = "https://event.newsportal.example/"
    const val FCM_URL = "https://push.newsportal.example/"

    /**
     * Used for the connect, read and write timeouts of every client: a connect, or a single read
     * or write, that stalls past 30 seconds fails the call.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * Returns the builder rather than a client, so each provider can append its auth interceptor
     * before build(). Interceptors run in the order they were added, so ApiResponseTimeInterceptor
     * sees a request before any Authorization header is set. All clients share the singleton
     * cookie jar, so a cookie stored from one response may be offered to any client whose host it
     * matches.
     */
    private fun baseClient(app: Context, cookieJar: CookieJar): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addInterceptor(ApiResponseTimeInterceptor())
            .addLoggingAndChucker(app)

    /** Basic auth of the video platform, for the calls made before any session exists. */
    private fun basicAuthInterceptor() = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header(
                    "Authorization",
                    Credentials.basic(
                        DorvanoSharedPublicConfig.BASIC_AUTH_USERNAME,
                        DorvanoSharedPublicConfig.BASIC_AUTH_PASSWORD
                    )
                )
                .build()
        )
    }

    /**
     * Bearer token of the video platform session, read on every request (a refreshed token applies
     * at once). "isAuthorizable: false" sends a call without it, "Use-Basic-Auth: true" with basic
     * auth instead; both marker headers are removed before the request leaves.
     */
    private fun bearerInterceptor(pref: NbsXTribunPreference) = Interceptor { chain ->
        val request = chain.request()
        // The builder starts from the original request and drops both markers, but the checks
        // below read them from request, which the removals do not touch. The markers therefore
        // steer the choice but never reach the server.
        val builder = request.newBuilder()
            .removeHeader("isAuthorizable")
            .removeHeader("Use-Basic-Auth")
        // This check comes first, so a request carrying both markers gets basic auth even when
        // isAuthorizable is false. The value must be exactly "true"; "True" falls through to the
        // branch below.
        if (request.header("Use-Basic-Auth") == "true") {
            builder.header(
                "Authorization",
                Credentials.basic(
                    DorvanoSharedPublicConfig.BASIC_AUTH_USERNAME,
                    DorvanoSharedPublicConfig.BASIC_AUTH_PASSWORD
                )
            )
        } else if (request.header("isAuthorizable") != "false") {
            // An empty session token counts as missing, so a user with only an anonymous session
            // still gets Bearer plus the anonymous token. The session token wins whenever it is
            // non-empty.
            val token = pref.accesTokenNBS?.takeIf { it.isNotEmpty() } ?: pref.anonTokenNBS
            // When both tokens are null or empty, no header is set and any Authorization the
            // request already carried goes out unchanged. header() replaces rather than adds, so a
            // token set here overrides one from the interface.
            if (!token.isNullOrEmpty()) builder.header("Authorization", "Bearer $token")
        }
        // Each request is passed on exactly once, whichever branch ran.
        chain.proceed(builder.build())
    }

    /**
     * This is the only place BackendConfig.baseUrl is applied, so every Retrofit in this module
     * follows the redirect setting; with the setting unset, the constant passes through unchanged.
     * Each Retrofit gets a converter over the same Gson.
     */
    private fun retrofit(url: String, gson: Gson, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BackendConfig.baseUrl(url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()

    /**
     * Lenient mode makes Gson accept slightly malformed JSON, such as unquoted names or
     * single-quoted strings, instead of throwing. The one instance serves every converter here.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    /**
     * SetCookieCache holds cookies in memory and SharedPrefsCookiePersistor stores them in
     * SharedPreferences, so cookies survive restarts. Taking the application context keeps the
     * persistor from holding an activity.
     */
    @Provides
    @Singleton
    fun provideCookieJar(@ApplicationContext context: Context): CookieJar =
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

    /**
     * A java.net cookie store, separate from the OkHttp jar. The clients here handle cookies only
     * through the CookieJar, so nothing stored in this manager reaches them.
     */
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager =
        CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }

    // TRIBUN: the news portal API (articles, sections, comments, posts, video comments).
    @Provides
    @Singleton
    @TribunApiQ
    fun provideOkHttpTribun(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    @Provides
    @Singleton
    @TribunApiQ
    fun provideRetrofitTribun(gson: Gson, @TribunApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(TRIBUN_URL, gson, okHttpClient)

    /**
     * NewDorvaNoApi and DorvaNoApi share this one Retrofit, and so one client and one base URL.
     * Retrofit.create returns a proxy that builds each call from the interface's annotations.
     */
    @Provides
    @Singleton
    fun provideNewDorvaNoApi(@TribunApiQ retrofit: Retrofit): NewDorvaNoApi =
        retrofit.create(NewDorvaNoApi::class.java)

    @Provides
    @Singleton
    fun provideDorvaNoApi(@TribunApiQ retrofit: Retrofit): DorvaNoApi =
        retrofit.create(DorvaNoApi::class.java)

    // NBS: the video platform with basic auth (videos, live streams, playlists, widgets).
    @Provides
    @Singleton
    @NbsApiQ
    fun provideOkHttpNbsBasic(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).addInterceptor(basicAuthInterceptor()).build()

    /**
     * Same host as the other three NBS Retrofits; only the qualified client, and thus the auth
     * interceptor, differs.
     */
    @Provides
    @Singleton
    @NbsApiQ
    fun provideRetrofitNbsBasic(gson: Gson, @NbsApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(NBS_URL, gson, okHttpClient)

    /**
     * The interceptor sets Authorization with header(), which replaces any existing value, so
     * every NBSxDorvanoApi call carries the basic credentials even if a method sets its own
     * Authorization.
     */
    @Provides
    @Singleton
    fun provideNbsxDorvanoApi(@NbsApiQ retrofit: Retrofit): NBSxDorvanoApi =
        retrofit.create(NBSxDorvanoApi::class.java)

    // NBS-ME: the video platform with the user's session (Tribun Me feeds, posts, profile).
    @Provides
    @Singleton
    @NbsMeApiQ
    fun provideOkHttpNbsMe(
        @ApplicationContext app: Context,
        nbsXTribunPreference: NbsXTribunPreference,
        cookieJar: CookieJar
    ): OkHttpClient =
        baseClient(app, cookieJar).addInterceptor(bearerInterceptor(nbsXTribunPreference)).build()

    @Provides
    @Singleton
    @NbsMeApiQ
    fun provideRetrofitNbsMe(gson: Gson, @NbsMeApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(NBS_URL, gson, okHttpClient)

    /**
     * Signed-out users still get a token on these calls when NbsXTribunPreference holds an
     * anonymous one.
     */
    @Provides
    @Singleton
    fun provideTribunMeService(@NbsMeApiQ retrofit: Retrofit): TribunMeService =
        retrofit.create(TribunMeService::class.java)

    // NBS-AUTH: session creation (anonymous, e-mail and token login) with basic auth.
    @Provides
    @Singleton
    @NbsAuthApiQ
    fun provideOkHttpNbsAuth(
        @ApplicationContext app: Context,
        nbsXTribunPreference: NbsXTribunPreference,
        cookieJar: CookieJar
    ): OkHttpClient =
        baseClient(app, cookieJar).addInterceptor(basicAuthInterceptor()).build()

    /**
     * Configured exactly like the NbsApiQ pair, yet kept as separate singletons, each client with
     * its own connection pool.
     */
    @Provides
    @Singleton
    @NbsAuthApiQ
    fun provideRetrofitNbsAuth(gson: Gson, @NbsAuthApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(NBS_URL, gson, okHttpClient)

    /**
     * Login calls always carry basic auth; this client never reads the session tokens.
     */
    @Provides
    @Singleton
    fun provideAuthNbsxDorvanoApi(@NbsAuthApiQ retrofit: Retrofit): AuthNBSxDorvanoApi =
        retrofit.create(AuthNBSxDorvanoApi::class.java)

    // NBS-SUB: subscriptions of the signed-in user.
    @Provides
    @Singleton
    @NbsSubscriptionApiQ
    fun provideOkHttpNbsSubscription(
        @ApplicationContext app: Context,
        nbsXTribunPreference: NbsXTribunPreference,
        cookieJar: CookieJar
    ): OkHttpClient =
        baseClient(app, cookieJar).addInterceptor(bearerInterceptor(nbsXTribunPreference)).build()

    /**
     * Uses the same NBS host and bearer interceptor as the NbsMeApiQ Retrofit, but as a distinct
     * client and Retrofit.
     */
    @Provides
    @Singleton
    @NbsSubscriptionApiQ
    fun provideRetrofitNbsSubscription(
        gson: Gson,
        @NbsSubscriptionApiQ okHttpClient: OkHttpClient
    ): Retrofit = retrofit(NBS_URL, gson, okHttpClient)

    /**
     * Subscription calls carry the current session token, or the anonymous one when no session
     * token is set.
     */
    @Provides
    @Singleton
    fun provideNbsSubscriptionService(@NbsSubscriptionApiQ retrofit: Retrofit): NBSxTribunSubscriptionService =
        retrofit.create(NBSxTribunSubscriptionService::class.java)

    // SSO: sign-in, profile and the comment API of the portal account.
    @Provides
    @Singleton
    @SsoApiQ
    fun provideOkHttpSso(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    /**
     * No auth interceptor: any credentials come from the interface's own headers or from cookies
     * in the shared jar.
     */
    @Provides
    @Singleton
    @SsoApiQ
    fun provideRetrofitSso(gson: Gson, @SsoApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(SSO_URL, gson, okHttpClient)

    @Provides
    @Singleton
    fun provideSsoApi(@SsoApiQ retrofit: Retrofit): SSOApi = retrofit.create(SSOApi::class.java)

    // SOCIAL: sign-in with Google or Facebook.
    @Provides
    @Singleton
    @SocialSsoApiQ
    fun provideOkHttpSocialSso(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    @Provides
    @Singleton
    @SocialSsoApiQ
    fun provideRetrofitSocialSso(gson: Gson, @SocialSsoApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(SOCIAL_SSO_URL, gson, okHttpClient)

    @Provides
    @Singleton
    fun provideSocialSsoApi(@SocialSsoApiQ retrofit: Retrofit): SocialSSOApi =
        retrofit.create(SocialSSOApi::class.java)

    // TJB: the marketplace (ad cards, shared sign-in cookie).
    @Provides
    @Singleton
    @TjbApiQ
    fun provideOkHttpTjb(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    /**
     * A plain client on the shared jar; a sign-in cookie reaches this host only if the cookie's
     * domain matches it.
     */
    @Provides
    @Singleton
    @TjbApiQ
    fun provideRetrofitTjb(gson: Gson, @TjbApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(TJB_URL, gson, okHttpClient)

    @Provides
    @Singleton
    fun provideTribunJualBeliApi(@TjbApiQ retrofit: Retrofit): TribunJualBeliApi =
        retrofit.create(TribunJualBeliApi::class.java)

    // CENDERALOKA: the gift shop (shared sign-in cookie).
    @Provides
    @Singleton
    @CenderalokaApiQ
    fun provideOkHttpCenderaloka(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    @Provides
    @Singleton
    @CenderalokaApiQ
    fun provideRetrofitCenderaloka(gson: Gson, @CenderalokaApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(CENDERALOKA_URL, gson, okHttpClient)

    @Provides
    @Singleton
    fun provideCenderalokaApi(@CenderalokaApiQ retrofit: Retrofit): CenderalokaApi =
        retrofit.create(CenderalokaApi::class.java)

    // GEDE: the events list.
    @Provides
    @Singleton
    @GedeApiQ
    fun provideOkHttpGede(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    @Provides
    @Singleton
    @GedeApiQ
    fun provideRetrofitGede(gson: Gson, @GedeApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(GEDE_URL, gson, okHttpClient)

    @Provides
    @Singleton
    fun provideGedeApi(@GedeApiQ retrofit: Retrofit): GedeApi = retrofit.create(GedeApi::class.java)

    // FCM-SRV: the app's own push-subscription server.
    @Provides
    @Singleton
    @FcmApiQ
    fun provideOkHttpFcm(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        baseClient(app, cookieJar).build()

    /**
     * FCMApi calls carry no Authorization header added by this module; only interface headers and
     * matching cookies go out.
     */
    @Provides
    @Singleton
    @FcmApiQ
    fun provideRetrofitFcm(gson: Gson, @FcmApiQ okHttpClient: OkHttpClient): Retrofit =
        retrofit(FCM_URL, gson, okHttpClient)

    @Provides
    @Singleton
    fun provideFcmApi(@FcmApiQ retrofit: Retrofit): FCMApi = retrofit.create(FCMApi::class.java)
}
