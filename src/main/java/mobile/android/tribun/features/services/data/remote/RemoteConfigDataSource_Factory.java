/*
 * Creates RemoteConfigDataSource objects from a FirebaseRemoteConfig supplied by a provider. get()
 * resolves the provider on every call and forwards the result to the constructor via newInstance.
 * create() only wraps the provider and does not resolve it.
 */
package mobile.android.tribun.features.services.data.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDataSource_Factory implements Factory<RemoteConfigDataSource> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigDataSource_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigDataSource get() {
    // No instance is cached here, so reuse across calls comes only from how the injected provider
    // is scoped.
    return newInstance(remoteConfigProvider.get());
  }

  public static RemoteConfigDataSource_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigDataSource_Factory(remoteConfigProvider);
  }

  public static RemoteConfigDataSource newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigDataSource(remoteConfig);
  }
}
