/*
 * Supplies AppNavigatorImpl to Dagger from one VideoDataRepository provider; get fetches the
 * repository and hands it to newInstance, which calls the constructor.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import nbs.nucleo.android_tribun_player.presentation.VideoDataRepository;

public final class AppNavigatorImpl_Factory implements Factory<AppNavigatorImpl> {
  private final Provider<VideoDataRepository> videoDataRepositoryProvider;

  public AppNavigatorImpl_Factory(Provider<VideoDataRepository> videoDataRepositoryProvider) {
    this.videoDataRepositoryProvider = videoDataRepositoryProvider;
  }

  @Override
  public AppNavigatorImpl get() {
    // Builds a new navigator on every call; the repository is shared only if the provider returns
    // the same one.
    return newInstance(videoDataRepositoryProvider.get());
  }

  public static AppNavigatorImpl_Factory create(
      Provider<VideoDataRepository> videoDataRepositoryProvider) {
    return new AppNavigatorImpl_Factory(videoDataRepositoryProvider);
  }

  public static AppNavigatorImpl newInstance(VideoDataRepository videoDataRepository) {
    return new AppNavigatorImpl(videoDataRepository);
  }
}
