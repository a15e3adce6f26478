/*
 * Builds a new PostViewModel for Dagger each time one is asked for. The constructor stores three
 * providers. Each get() call reads one value from each of them and passes them to newInstance in
 * the fixed order repository, preference, tracker. newInstance then calls the PostViewModel
 * constructor. The static create() wraps the providers in a factory, and newInstance can also be
 * called directly with dependencies already built.
 */
package mobile.android.tribun.tribun_me.screen.post;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.analytics.TrackTribunMe;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.post.PostRepository;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<TrackTribunMe> trackerTribunMeProvider;

  public PostViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.trackerTribunMeProvider = trackerTribunMeProvider;
  }

  @Override
  public PostViewModel get() {
    // Every call asks each provider again. Whether the repository, preference and tracker are
    // shared or fresh depends on how those providers are scoped, not on this factory.
    return newInstance(postRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), trackerTribunMeProvider.get());
  }

  public static PostViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    return new PostViewModel_Factory(postRepositoryProvider, nbsXTribunPreferenceProvider, trackerTribunMeProvider);
  }

  public static PostViewModel newInstance(PostRepository postRepository,
      NbsXTribunPreference nbsXTribunPreference, TrackTribunMe trackerTribunMe) {
    return new PostViewModel(postRepository, nbsXTribunPreference, trackerTribunMe);
  }
}
