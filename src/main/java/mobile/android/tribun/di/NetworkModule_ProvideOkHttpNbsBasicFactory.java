/*
 * Gives Dagger the OkHttpClient from NetworkModule.provideOkHttpNbsBasic, which needs only an app
 * Context and a CookieJar. get resolves both providers on each call and goes through the static
 * method.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpNbsBasicFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpNbsBasicFactory(Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
    this.appProvider = appProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get is a new module call; this factory keeps no client of its own.
    return provideOkHttpNbsBasic(appProvider.get(), cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpNbsBasicFactory create(Provider<Context> appProvider, Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpNbsBasicFactory(appProvider, cookieJarProvider);
  }

  /**
   * A null from the module fails here with an exception instead of reaching injection.
   */
  public static OkHttpClient provideOkHttpNbsBasic(Context app, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpNbsBasic(app, cookieJar));
  }
}
