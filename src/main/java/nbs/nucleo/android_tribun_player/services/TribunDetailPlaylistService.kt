/*
 * Builds the network stack: a lenient Gson, an OkHttp client whose interceptor sets the
 * Authorization header on each request, a Retrofit over both, and service interfaces created from
 * that Retrofit. Gson and the client must exist before Retrofit is built, and Retrofit before the
 * services are created. API methods steer auth through marker headers. Those markers take effect
 * only when the Retrofit was built with the client from provideHttpClientBearerToken.
 */
package nbs.nucleo.android_tribun_player.services

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import mobile.android.tribun.di.BackendConfig
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference

import nbs.nucleo.android_tribun_player.utils.NetworkUtils

import okhttp3.ConnectionPool
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Same setup as provideRetrofitBearerToken, so which auth applies depends only on the client
 * passed in.
 */
fun provideRetrofit(httpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
    .baseUrl(BackendConfig.baseUrl("https://api.videoplatform.example/"))
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .client(httpClient)
    .build()

/**
 * Lenient parsing lets Gson accept slightly malformed JSON instead of failing.
 */
fun provideGson(): Gson =
    GsonBuilder()
        .setLenient()
        .create()

fun provideTribunDetailPlaylistApi(
    retrofit: Retrofit
): TribunDetailPlaylistApi = retrofit.create(TribunDetailPlaylistApi::class.java)


fun provideHttpClientBearerToken(
    @ApplicationContext appContext: Context,
    nbsXTribunPreference: NbsXTribunPreference
): OkHttpClient {
    val headerInterceptor = Interceptor { chain ->
        val chainBuilder = chain.request().newBuilder()
        // The token is read inside the interceptor, so it is fetched on every request rather than
        // once when the client is built.
        val accesTokenNBS = nbsXTribunPreference
            .accesTokenNBS
        val isAuthorizableNotAction =
            chain.request().headers["isAuthorizable"] == "false"
        val isUseBasicAuth =
            chain.request().headers["Use-Basic-Auth"]=="true"
        // The marker headers are read first and then stripped, so they never reach the server.
        chainBuilder.removeHeader("isAuthorizable")
        chainBuilder.removeHeader("Use-Basic-Auth")
        // Basic auth takes precedence over isAuthorizable. A request marked isAuthorizable false
        // gets no Authorization header, and any other request gets a bearer token only when a
        // non-empty one is stored.
        if (isUseBasicAuth){
            chainBuilder.addHeader(
                "Authorization",
                Credentials.basic(
                    username = "YOUR_BASIC_AUTH_USERNAME",
                    password = "YOUR_BASIC_AUTH_PASSWORD"
                )
            )
        }else if (!isAuthorizableNotAction) {
            if (!accesTokenNBS.isNullOrEmpty()) { // Token is available
                chainBuilder.addHeader(
                    "Authorization",
                    "Bearer " + accesTokenNBS
                )
            }
        }

        chain.proceed(chainBuilder.build())
    }
    return with(NetworkUtils) { OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            // With zero idle connections allowed, sockets are not kept for reuse between calls.
            connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
            protocols(listOf(Protocol.HTTP_1_1))
            addInterceptor(headerInterceptor)
        }.addLoggingAndChucker(appContext = appContext) }.build()
}

fun provideRetrofitBearerToken(httpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
    .baseUrl(BackendConfig.baseUrl("https://api.videoplatform.example/"))
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .client(httpClient)
    .build()

/* provide user profile api */
fun provideUserMeService(retrofit: Retrofit): UserMeService =
    retrofit.create(UserMeService::class.java)
