/*
 * Gives Dagger the OkHttpClient that NetworkModule.provideOkHttpNbsAuth builds from an app
 * Context, the NbsXTribunPreference and a CookieJar. The factory only holds the three providers.
 * Every get resolves them and passes the values to the static method, which forwards them to the
 * module.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpNbsAuthFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpNbsAuthFactory(Provider<Context> appProvider, Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider, Provider<CookieJar> cookieJarProvider) {
    this.appProvider = appProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached: each call resolves the providers again and asks the module for a new
    // client.
    return provideOkHttpNbsAuth(appProvider.get(), nbsXTribunPreferenceProvider.get(), cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpNbsAuthFactory create(Provider<Context> appProvider, Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider, Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpNbsAuthFactory(appProvider, nbsXTribunPreferenceProvider, cookieJarProvider);
  }

  /**
   * Callable without a factory instance; a null from the module throws rather than being injected.
   */
  public static OkHttpClient provideOkHttpNbsAuth(Context app, NbsXTribunPreference nbsXTribunPreference, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpNbsAuth(app, nbsXTribunPreference, cookieJar));
  }
}
