/*
 * Provides the OkHttpClient built by NetworkModule.provideOkHttpTjb from a Context and a
 * CookieJar. The factory stores both providers and resolves them only when get is called.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpTjbFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpTjbFactory(Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
    this.appProvider = appProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Goes through the static method, so get and the static path share the null check; no client
    // is cached.
    return provideOkHttpTjb(appProvider.get(), cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpTjbFactory create(Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpTjbFactory(appProvider, cookieJarProvider);
  }

  /**
   * Throws if the module returns null, rather than passing the null on to injection sites.
   */
  public static OkHttpClient provideOkHttpTjb(Context app, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpTjb(app, cookieJar));
  }
}
