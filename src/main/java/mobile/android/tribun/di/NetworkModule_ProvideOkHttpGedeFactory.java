/*
 * Produces an OkHttpClient from NetworkModule.provideOkHttpGede using the application Context and
 * a CookieJar. The static method lets a caller that already holds both inputs build the client,
 * with the same null check as get().
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpGedeFactory implements Factory<OkHttpClient> {
    private final Provider<Context> appProvider;

    private final Provider<CookieJar> cookieJarProvider;

    public NetworkModule_ProvideOkHttpGedeFactory(Provider<Context> appProvider,
                                                  Provider<CookieJar> cookieJarProvider) {
        this.appProvider = appProvider;
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public OkHttpClient get() {
        // No client is kept between calls; each get() fetches both inputs and asks the module
        // again.
        return provideOkHttpGede(appProvider.get(), cookieJarProvider.get());
    }

    public static NetworkModule_ProvideOkHttpGedeFactory create(Provider<Context> appProvider,
                                                                Provider<CookieJar> cookieJarProvider) {
        return new NetworkModule_ProvideOkHttpGedeFactory(appProvider, cookieJarProvider);
    }

    public static OkHttpClient provideOkHttpGede(Context app, CookieJar cookieJar) {
        // Throws NullPointerException rather than returning a null client.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpGede(app, cookieJar));
    }
}
