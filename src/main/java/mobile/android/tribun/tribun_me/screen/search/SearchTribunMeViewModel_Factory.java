/*
 * Creates SearchTribunMeViewModel objects from five providers: a search repository, a feeds
 * repository, a share repository, a preference store and an analytics tracker. The constructor and
 * create only store them. Each get() reads all five in a fixed order and passes them through
 * newInstance to the view model constructor, so no instance is reused between calls.
 */
package mobile.android.tribun.tribun_me.screen.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.analytics.TrackTribunMe;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository;
import mobile.android.tribun.tribun_me.data.repository.search.SearchTribunMeRepository;
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository;

public final class SearchTribunMeViewModel_Factory implements Factory<SearchTribunMeViewModel> {
  /**
   * This is the only dependency that differs from the profile factory's set, which otherwise takes
   * the same feeds, share, preference and tracker providers.
   */
  private final Provider<SearchTribunMeRepository> searchTribunMeRepositoryProvider;

  private final Provider<FeedsRepository> feedsRepositoryProvider;

  private final Provider<SharePostRepository> sharePostRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<TrackTribunMe> trackerTribunMeProvider;

  public SearchTribunMeViewModel_Factory(
      Provider<SearchTribunMeRepository> searchTribunMeRepositoryProvider,
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    this.searchTribunMeRepositoryProvider = searchTribunMeRepositoryProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.sharePostRepositoryProvider = sharePostRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.trackerTribunMeProvider = trackerTribunMeProvider;
  }

  @Override
  public SearchTribunMeViewModel get() {
    // Calls all five providers on every invocation, in the order newInstance declares its
    // parameters. Since the types all differ, any misordering is a compile error.
    return newInstance(searchTribunMeRepositoryProvider.get(), feedsRepositoryProvider.get(), sharePostRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), trackerTribunMeProvider.get());
  }

  /**
   * Static equivalent of the constructor. A null provider goes undetected until get() dereferences
   * it.
   */
  public static SearchTribunMeViewModel_Factory create(
      Provider<SearchTribunMeRepository> searchTribunMeRepositoryProvider,
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    return new SearchTribunMeViewModel_Factory(searchTribunMeRepositoryProvider, feedsRepositoryProvider, sharePostRepositoryProvider, nbsXTribunPreferenceProvider, trackerTribunMeProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without any provider
   * lookup.
   */
  public static SearchTribunMeViewModel newInstance(
      SearchTribunMeRepository searchTribunMeRepository, FeedsRepository feedsRepository,
      SharePostRepository sharePostRepository, NbsXTribunPreference nbsXTribunPreference,
      TrackTribunMe trackerTribunMe) {
    return new SearchTribunMeViewModel(searchTribunMeRepository, feedsRepository, sharePostRepository, nbsXTribunPreference, trackerTribunMe);
  }
}
