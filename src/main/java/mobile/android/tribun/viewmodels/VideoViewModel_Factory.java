/*
 * Builds VideoViewModel instances for Dagger from four providers: an AppRepository, a
 * PlaylistRepository, a UserPreference and a FirebaseRemoteConfig. Each get call reads all four in
 * that order and forwards them to newInstance, which passes them unchanged to the view model's
 * constructor. The factory stores only the providers, not their values, so dependencies are
 * obtained at get time.
 */
package mobile.android.tribun.viewmodels;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.AppRepository;
import mobile.android.tribun.repositories.playlist.PlaylistRepository;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public VideoViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public VideoViewModel get() {
    // The argument order here, in newInstance and in the constructor must match, because all four
    // slots are positional.
    return newInstance(repositoryProvider.get(), playlistRepositoryProvider.get(), userPreferenceProvider.get(), remoteConfigProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new VideoViewModel_Factory(repositoryProvider, playlistRepositoryProvider, userPreferenceProvider, remoteConfigProvider);
  }

  /**
   * Callers that have already obtained a FirebaseRemoteConfig and the other dependencies can build
   * the view model directly through this method.
   */
  public static VideoViewModel newInstance(AppRepository repository,
      PlaylistRepository playlistRepository, UserPreference userPreference,
      FirebaseRemoteConfig remoteConfig) {
    return new VideoViewModel(repository, playlistRepository, userPreference, remoteConfig);
  }
}
