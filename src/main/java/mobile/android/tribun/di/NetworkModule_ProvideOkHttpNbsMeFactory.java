/*
 * Supplies the OkHttpClient built by NetworkModule.provideOkHttpNbsMe, which takes a Context, the
 * NbsXTribunPreference and a CookieJar. The constructor stores the three providers and create
 * wraps them in a new factory. get resolves them in that order before calling the static method.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpNbsMeFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpNbsMeFactory(Provider<Context> appProvider, Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider, Provider<CookieJar> cookieJarProvider) {
    this.appProvider = appProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved per call, so each get reaches the module again; no client is held
    // here.
    return provideOkHttpNbsMe(appProvider.get(), nbsXTribunPreferenceProvider.get(), cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpNbsMeFactory create(Provider<Context> appProvider, Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider, Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpNbsMeFactory(appProvider, nbsXTribunPreferenceProvider, cookieJarProvider);
  }

  /**
   * Static entry that skips the factory; the module's result is checked and a null throws.
   */
  public static OkHttpClient provideOkHttpNbsMe(Context app, NbsXTribunPreference nbsXTribunPreference, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpNbsMe(app, nbsXTribunPreference, cookieJar));
  }
}
