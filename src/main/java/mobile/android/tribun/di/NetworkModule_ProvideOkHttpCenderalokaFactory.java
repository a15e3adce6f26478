/*
 * Builds an OkHttpClient through NetworkModule.provideOkHttpCenderaloka from an application
 * Context and a CookieJar. The FCM and Gede factories in this package take the same two inputs and
 * return the same type. They differ from this one only in which module method they call.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpCenderalokaFactory implements Factory<OkHttpClient> {
    private final Provider<Context> appProvider;

    private final Provider<CookieJar> cookieJarProvider;

    public NetworkModule_ProvideOkHttpCenderalokaFactory(Provider<Context> appProvider,
                                                         Provider<CookieJar> cookieJarProvider) {
        this.appProvider = appProvider;
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public OkHttpClient get() {
        // Context is resolved before the CookieJar, and the module builds the client on every
        // call.
        return provideOkHttpCenderaloka(appProvider.get(), cookieJarProvider.get());
    }

    public static NetworkModule_ProvideOkHttpCenderalokaFactory create(
            Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
        return new NetworkModule_ProvideOkHttpCenderalokaFactory(appProvider, cookieJarProvider);
    }

    public static OkHttpClient provideOkHttpCenderaloka(Context app, CookieJar cookieJar) {
        // A null client from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpCenderaloka(app, cookieJar));
    }
}
