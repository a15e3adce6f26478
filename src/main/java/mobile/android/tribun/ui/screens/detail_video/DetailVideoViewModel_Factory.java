/*
 * Builds DetailVideoViewModel instances for Dagger from an AppRepository provider and a
 * FirebaseRemoteConfig provider. get resolves both on each call and passes them to newInstance.
 * create and newInstance are static entry points for wiring with providers or with ready objects.
 */
package mobile.android.tribun.ui.screens.detail_video;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.repositories.AppRepository;

public final class DetailVideoViewModel_Factory implements Factory<DetailVideoViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public DetailVideoViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The repository provider is queried before the remote-config provider because arguments are
   * evaluated left to right.
   */
  @Override
  public DetailVideoViewModel get() {
    return newInstance(repositoryProvider.get(), remoteConfigProvider.get());
  }

  public static DetailVideoViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new DetailVideoViewModel_Factory(repositoryProvider, remoteConfigProvider);
  }

  public static DetailVideoViewModel newInstance(AppRepository repository,
      FirebaseRemoteConfig remoteConfig) {
    return new DetailVideoViewModel(repository, remoteConfig);
  }
}
