/*
 * Creates GoogleAdsProvider objects that receive a FirebaseRemoteConfig. The factory keeps a
 * provider for the config and, whenever get() runs, resolves it and passes the result to
 * newInstance.
 */
package mobile.android.tribun.shared.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAdsProvider_Factory implements Factory<GoogleAdsProvider> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public GoogleAdsProvider_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GoogleAdsProvider get() {
    // The config lookup is deferred to this call rather than done when the factory is constructed.
    return newInstance(remoteConfigProvider.get());
  }

  public static GoogleAdsProvider_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new GoogleAdsProvider_Factory(remoteConfigProvider);
  }

  public static GoogleAdsProvider newInstance(FirebaseRemoteConfig remoteConfig) {
    return new GoogleAdsProvider(remoteConfig);
  }
}
