/*
 * Wires the loyalty API: a qualified OkHttp client feeds a qualified Retrofit instance, which
 * builds LoyaltyApi, and the three use cases each wrap the injected LoyaltyRepository. The
 * MyValueApiQ qualifier keeps this client and Retrofit apart from any other OkHttpClient or
 * Retrofit bindings, and the Singleton scope gives one of each per app component.
 */
package mobile.android.tribun.features.loyalty.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import mobile.android.tribun.di.BackendConfig
import mobile.android.tribun.di.MyValueApiQ
import mobile.android.tribun.features.loyalty.data.remote.LoyaltyApi
import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository
import mobile.android.tribun.features.loyalty.domain.usecase.ClaimRewardUseCase
import mobile.android.tribun.features.loyalty.domain.usecase.GetJwtExternalTokenUseCase
import mobile.android.tribun.features.loyalty.domain.usecase.GetOrCreateLoyaltyUseCase
import mobile.android.tribun.shared.common.utils.NetworkUtils.addLoggingAndChucker

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The loyalty (MyValue rewards) API and the use cases the loyalty screens run on it. */
@Module
@InstallIn(SingletonComponent::class)
object LoyaltyModule {

    const val MYVALUE_URL = "https://api.rewards.example/"

    /**
     * All three timeouts are 30 seconds and cookies go through the injected CookieJar.
     * addLoggingAndChucker is applied to the builder before build, so whatever it adds is part of
     * this one client.
     */
    @Provides
    @Singleton
    @MyValueApiQ
    fun provideOkHttpMyValue(@ApplicationContext app: Context, cookieJar: CookieJar): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addLoggingAndChucker(app)
            .build()

    /**
     * The base URL is MYVALUE_URL passed through BackendConfig.baseUrl, and response bodies are
     * parsed with the injected Gson.
     */
    @Provides
    @Singleton
    @MyValueApiQ
    fun provideRetrofitLoyalty(gson: Gson, @MyValueApiQ client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BackendConfig.baseUrl(MYVALUE_URL))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()

    @Provides
    @Singleton
    fun provideLoyaltyApi(@MyValueApiQ retrofit: Retrofit): LoyaltyApi =
        retrofit.create(LoyaltyApi::class.java)

    /**
     * The use cases are unscoped, so each injection gets a new instance over the same repository
     * binding.
     */
    @Provides
    fun provideGetOrCreateLoyaltyUserUseCase(repo: LoyaltyRepository): GetOrCreateLoyaltyUseCase =
        GetOrCreateLoyaltyUseCase(repo)

    @Provides
    fun provideClaimRewardUseCase(repo: LoyaltyRepository): ClaimRewardUseCase =
        ClaimRewardUseCase(repo)

    @Provides
    fun provideGetLoyaltyWebviewTokenUseCase(repo: LoyaltyRepository): GetJwtExternalTokenUseCase =
        GetJwtExternalTokenUseCase(repo)
}
