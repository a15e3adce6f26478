/*
 * Builds an OkHttpClient from an Android Context and a CookieJar. The two providers are only
 * stored by the constructor and are resolved inside get(), context first and then cookie jar, and
 * both values go to LoyaltyModule.INSTANCE.provideOkHttpMyValue; a null client from the module
 * raises a NullPointerException.
 */
package mobile.android.tribun.features.loyalty.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class LoyaltyModule_ProvideOkHttpMyValueFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public LoyaltyModule_ProvideOkHttpMyValueFactory(Provider<Context> appProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.appProvider = appProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpMyValue(appProvider.get(), cookieJarProvider.get());
  }

  public static LoyaltyModule_ProvideOkHttpMyValueFactory create(Provider<Context> appProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new LoyaltyModule_ProvideOkHttpMyValueFactory(appProvider, cookieJarProvider);
  }

  /**
   * Takes already resolved arguments, so a client can be made without going through providers.
   */
  public static OkHttpClient provideOkHttpMyValue(Context app, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideOkHttpMyValue(app, cookieJar));
  }
}
