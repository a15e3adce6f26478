/*
 * Supplies the OkHttp CookieJar that the OkHttpClient factories in this package take as an input,
 * built by NetworkModule.provideCookieJar from a Context.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class NetworkModule_ProvideCookieJarFactory implements Factory<CookieJar> {
    private final Provider<Context> contextProvider;

    public NetworkModule_ProvideCookieJarFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CookieJar get() {
        // The jar is requested from the module on every call; this class does nothing to share one
        // jar across clients.
        return provideCookieJar(contextProvider.get());
    }

    public static NetworkModule_ProvideCookieJarFactory create(Provider<Context> contextProvider) {
        return new NetworkModule_ProvideCookieJarFactory(contextProvider);
    }

    public static CookieJar provideCookieJar(Context context) {
        // A null jar from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookieJar(context));
    }
}
