/*
 * Supplies the AdsProvider of the detail_video package, built by AppModule.provideAdsProvider from
 * the FirebaseRemoteConfig instance. Each get() resolves the remote config first, so the config
 * binding is ready before the ads provider is created. A null result fails fast with a
 * NullPointerException through checkNotNullFromProvides.
 */
package mobile.android.tribun.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider;

public final class AppModule_ProvideAdsProviderFactory implements Factory<AdsProvider> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public AppModule_ProvideAdsProviderFactory(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public AdsProvider get() {
    return provideAdsProvider(firebaseRemoteConfigProvider.get());
  }

  public static AppModule_ProvideAdsProviderFactory create(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new AppModule_ProvideAdsProviderFactory(firebaseRemoteConfigProvider);
  }

  public static AdsProvider provideAdsProvider(FirebaseRemoteConfig firebaseRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsProvider(firebaseRemoteConfig));
  }
}
