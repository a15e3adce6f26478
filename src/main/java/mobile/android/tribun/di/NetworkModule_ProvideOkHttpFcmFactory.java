/*
 * Creates the OkHttpClient tied to NetworkModule.provideOkHttpFcm, built from an application
 * Context and a CookieJar. It mirrors the Cenderaloka and Gede client factories except for the
 * module method it invokes.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpFcmFactory implements Factory<OkHttpClient> {
    private final Provider<Context> appProvider;

    private final Provider<CookieJar> cookieJarProvider;

    public NetworkModule_ProvideOkHttpFcmFactory(Provider<Context> appProvider,
                                                 Provider<CookieJar> cookieJarProvider) {
        this.appProvider = appProvider;
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public OkHttpClient get() {
        // Both providers are resolved on every call, Context first, and the module method runs
        // each time.
        return provideOkHttpFcm(appProvider.get(), cookieJarProvider.get());
    }

    public static NetworkModule_ProvideOkHttpFcmFactory create(Provider<Context> appProvider,
                                                               Provider<CookieJar> cookieJarProvider) {
        // Returns a new factory on each create(), unlike the shared, input-free CookieManager
        // factory.
        return new NetworkModule_ProvideOkHttpFcmFactory(appProvider, cookieJarProvider);
    }

    public static OkHttpClient provideOkHttpFcm(Context app, CookieJar cookieJar) {
        // A null from the module ends in NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpFcm(app, cookieJar));
    }
}
