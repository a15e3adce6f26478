/*
 * Supplies RemoteConfigDataSource through the provideRemoteConfigDataSource method of the
 * ServicesModule singleton rather than through a constructor. get() resolves the
 * FirebaseRemoteConfig provider and passes it to that module method, and the result is checked
 * before it is returned.
 */
package mobile.android.tribun.features.services.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.services.data.remote.RemoteConfigDataSource;

public final class ServicesModule_ProvideRemoteConfigDataSourceFactory implements Factory<RemoteConfigDataSource> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public ServicesModule_ProvideRemoteConfigDataSourceFactory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigDataSource get() {
    return provideRemoteConfigDataSource(remoteConfigProvider.get());
  }

  public static ServicesModule_ProvideRemoteConfigDataSourceFactory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new ServicesModule_ProvideRemoteConfigDataSourceFactory(remoteConfigProvider);
  }

  public static RemoteConfigDataSource provideRemoteConfigDataSource(
      FirebaseRemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null data source fails at injection time instead of later, where it is used.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRemoteConfigDataSource(remoteConfig));
  }
}
