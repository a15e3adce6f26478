/*
 * Declares lazily created Koin singletons for networking. An OkHttpClient is built from the
 * Android context and NbsXTribunPreference, and two Retrofit instances are each built from the
 * resolved httpClient and Gson.
 */
package nbs.nucleo.android_tribun_player.di

import com.google.gson.Gson
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import nbs.nucleo.android_tribun_player.services.provideGson
import nbs.nucleo.android_tribun_player.services.provideHttpClientBearerToken
import nbs.nucleo.android_tribun_player.services.provideRetrofit
import nbs.nucleo.android_tribun_player.services.provideRetrofitBearerToken
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val tribunDetailNetworkModule = module(createdAtStart = false) {
    single<OkHttpClient> {
        provideHttpClientBearerToken(
            appContext = get(),
            nbsXTribunPreference = get()
        )
    }
    // This instance is resolved only by asking for named("plain"); an unqualified Retrofit request
    // gets the bearer-token instance below.
    single<Retrofit>(named("plain")) {
        provideRetrofit(
            httpClient = get(),
            gson = get()
        )
    }
    single<Retrofit> {
        provideRetrofitBearerToken(
            httpClient = get(),
            gson = get()
        )
    }
    // The OkHttpClient factory's get() resolves this. Because singles are built on first request,
    // declaring it later in the module is fine.
    single<NbsXTribunPreference> {
        return@single NbsXTribunPreference(androidContext())
    }
    single<Gson> { provideGson() }
}
