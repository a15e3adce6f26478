/*
 * Builds PlayListViewModel instances for Dagger from a PlaylistRepository provider.
 */
package mobile.android.tribun.ui.playlist.list.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.repositories.playlist.PlaylistRepository;

public final class PlayListViewModel_Factory implements Factory<PlayListViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public PlayListViewModel_Factory(Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  /**
   * Each call asks the provider for a repository and constructs a new view model. Whether the
   * repository is shared across calls depends on how the provider is scoped.
   */
  @Override
  public PlayListViewModel get() {
    return newInstance(playlistRepositoryProvider.get());
  }

  public static PlayListViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new PlayListViewModel_Factory(playlistRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static PlayListViewModel newInstance(PlaylistRepository playlistRepository) {
    return new PlayListViewModel(playlistRepository);
  }
}
