/*
 * Builds FeedsViewModel instances. Six providers are stored at construction, and each get()
 * resolves them in order and passes the results to newInstance, which calls the FeedsViewModel
 * constructor. The parameter order (feeds, share post, profile, auth, preference, tracker) must
 * stay the same in the constructor, create(), get() and newInstance, and must match
 * FeedsViewModel's own constructor.
 */
package mobile.android.tribun.tribun_me.screen.feeds;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.analytics.TrackTribunMe;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository;
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository;
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository;

public final class FeedsViewModel_Factory implements Factory<FeedsViewModel> {
  private final Provider<FeedsRepository> feedsRepositoryProvider;

  private final Provider<SharePostRepository> sharePostRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<TrackTribunMe> trackerTribunMeProvider;

  /**
   * Only stores the providers; nothing is resolved yet, so building the factory creates no
   * repositories.
   */
  public FeedsViewModel_Factory(Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.sharePostRepositoryProvider = sharePostRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.trackerTribunMeProvider = trackerTribunMeProvider;
  }

  @Override
  public FeedsViewModel get() {
    // A new FeedsViewModel is built on each call, and the factory keeps no reference to it, so its
    // lifetime is left to whatever requested it.
    return newInstance(feedsRepositoryProvider.get(), sharePostRepositoryProvider.get(), profileRepositoryProvider.get(), authRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), trackerTribunMeProvider.get());
  }

  /**
   * A plain static alias for the constructor that does not validate its arguments; a null provider
   * fails only when get() dereferences it.
   */
  public static FeedsViewModel_Factory create(Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    return new FeedsViewModel_Factory(feedsRepositoryProvider, sharePostRepositoryProvider, profileRepositoryProvider, authRepositoryProvider, nbsXTribunPreferenceProvider, trackerTribunMeProvider);
  }

  /**
   * Lets code that already holds the six dependencies construct the view model without going
   * through the providers.
   */
  public static FeedsViewModel newInstance(FeedsRepository feedsRepository,
      SharePostRepository sharePostRepository, ProfileRepository profileRepository,
      AuthRepository authRepository, NbsXTribunPreference nbsXTribunPreference,
      TrackTribunMe trackerTribunMe) {
    return new FeedsViewModel(feedsRepository, sharePostRepository, profileRepository, authRepository, nbsXTribunPreference, trackerTribunMe);
  }
}
