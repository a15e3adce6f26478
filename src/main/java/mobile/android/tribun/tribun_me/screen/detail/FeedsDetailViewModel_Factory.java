/*
 * Builds FeedsDetailViewModel instances for injection. The constructor stores five providers,
 * get() resolves each one, and newInstance passes the results to the view model constructor. The
 * argument order in get(), create() and newInstance must match the FeedsDetailViewModel
 * constructor, so any change to that constructor has to be mirrored in all three.
 */
package mobile.android.tribun.tribun_me.screen.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.analytics.TrackTribunMe;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.comment.CommentRepository;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository;
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository;

public final class FeedsDetailViewModel_Factory implements Factory<FeedsDetailViewModel> {
  private final Provider<FeedsRepository> feedsRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<SharePostRepository> sharePostRepositoryProvider;

  private final Provider<TrackTribunMe> trackerTribunMeProvider;

  public FeedsDetailViewModel_Factory(Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.sharePostRepositoryProvider = sharePostRepositoryProvider;
    this.trackerTribunMeProvider = trackerTribunMeProvider;
  }

  @Override
  public FeedsDetailViewModel get() {
    // Each call resolves all five providers before constructing, and the factory caches nothing,
    // so every call yields a new view model.
    return newInstance(feedsRepositoryProvider.get(), commentRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), sharePostRepositoryProvider.get(), trackerTribunMeProvider.get());
  }

  /**
   * A static alias for the constructor that does no checks; a null provider fails only when get()
   * dereferences it.
   */
  public static FeedsDetailViewModel_Factory create(
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    return new FeedsDetailViewModel_Factory(feedsRepositoryProvider, commentRepositoryProvider, nbsXTribunPreferenceProvider, sharePostRepositoryProvider, trackerTribunMeProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model directly, without
   * providers; unlike the provides-methods, it adds no null check.
   */
  public static FeedsDetailViewModel newInstance(FeedsRepository feedsRepository,
      CommentRepository commentRepository, NbsXTribunPreference nbsXTribunPreference,
      SharePostRepository sharePostRepository, TrackTribunMe trackerTribunMe) {
    return new FeedsDetailViewModel(feedsRepository, commentRepository, nbsXTribunPreference, sharePostRepository, trackerTribunMe);
  }
}
