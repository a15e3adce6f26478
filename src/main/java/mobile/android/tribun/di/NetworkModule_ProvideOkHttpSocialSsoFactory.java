/*
 * Produces the OkHttpClient of NetworkModule.provideOkHttpSocialSso for Dagger, from an app
 * Context and a CookieJar. get resolves both stored providers at call time and goes through the
 * static method.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpSocialSsoFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpSocialSsoFactory(Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
    this.appProvider = appProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is kept; every call reaches the module again.
    return provideOkHttpSocialSso(appProvider.get(), cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpSocialSsoFactory create(Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpSocialSsoFactory(appProvider, cookieJarProvider);
  }

  /**
   * Checked call into the module: a null client throws instead of being returned.
   */
  public static OkHttpClient provideOkHttpSocialSso(Context app, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpSocialSso(app, cookieJar));
  }
}
