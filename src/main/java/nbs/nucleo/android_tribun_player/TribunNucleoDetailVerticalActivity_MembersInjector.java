/*
 * Fills the two injected fields of TribunNucleoDetailVerticalActivity, the video data repository
 * and the content limit, from Dagger providers. create wraps the two providers, and injectMembers
 * calls get() on each and assigns the results in order, repository first. The static inject
 * methods write one field each from a value the caller already holds. Nothing is cached here;
 * whether the activity gets a shared or a new instance depends only on the bindings behind the
 * providers.
 */
package nbs.nucleo.android_tribun_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import nbs.nucleo.android_tribun_player.presentation.VideoDataRepository;
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TribunNucleoDetailVerticalActivity_MembersInjector implements MembersInjector<TribunNucleoDetailVerticalActivity> {
  private final Provider<VideoDataRepository> videoDataRepositoryProvider;

  private final Provider<LimitContent> contentLimitProvider;

  public TribunNucleoDetailVerticalActivity_MembersInjector(
      Provider<VideoDataRepository> videoDataRepositoryProvider,
      Provider<LimitContent> contentLimitProvider) {
    this.videoDataRepositoryProvider = videoDataRepositoryProvider;
    this.contentLimitProvider = contentLimitProvider;
  }

  public static MembersInjector<TribunNucleoDetailVerticalActivity> create(
      Provider<VideoDataRepository> videoDataRepositoryProvider,
      Provider<LimitContent> contentLimitProvider) {
    return new TribunNucleoDetailVerticalActivity_MembersInjector(videoDataRepositoryProvider, contentLimitProvider);
  }

  // Both providers are asked at injection time, so a failing binding surfaces here before either
  // field is used, and a failure on the second leaves the repository already set.
  @Override
  public void injectMembers(TribunNucleoDetailVerticalActivity instance) {
    injectVideoDataRepository(instance, videoDataRepositoryProvider.get());
    injectContentLimit(instance, contentLimitProvider.get());
  }

  // Plain field assignment, so the field must not be private in the activity.
  public static void injectVideoDataRepository(TribunNucleoDetailVerticalActivity instance,
      VideoDataRepository videoDataRepository) {
    instance.videoDataRepository = videoDataRepository;
  }

  public static void injectContentLimit(TribunNucleoDetailVerticalActivity instance,
      LimitContent contentLimit) {
    instance.contentLimit = contentLimit;
  }
}
