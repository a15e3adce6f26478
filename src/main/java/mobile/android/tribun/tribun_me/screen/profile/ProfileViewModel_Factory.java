/*
 * Builds ProfileViewModel instances for Dagger. The constructor or create stores five providers.
 * Each get() call reads one value from every provider and passes them to newInstance, which calls
 * the ProfileViewModel constructor. Nothing is cached here, so whether repeated get() calls share
 * repositories depends only on how those providers were bound.
 */
package mobile.android.tribun.tribun_me.screen.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.analytics.TrackTribunMe;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository;
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository;
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FeedsRepository> feedsRepositoryProvider;

  private final Provider<SharePostRepository> sharePostRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<TrackTribunMe> trackerTribunMeProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.sharePostRepositoryProvider = sharePostRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.trackerTribunMeProvider = trackerTribunMeProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every provider is read again on each call, so each get() returns a new ProfileViewModel. The
    // argument order matches newInstance, which matches the view model constructor.
    return newInstance(profileRepositoryProvider.get(), feedsRepositoryProvider.get(), sharePostRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), trackerTribunMeProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does not check the providers for null, so a null
   * provider fails only when get() runs.
   */
  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<SharePostRepository> sharePostRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<TrackTribunMe> trackerTribunMeProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, feedsRepositoryProvider, sharePostRepositoryProvider, nbsXTribunPreferenceProvider, trackerTribunMeProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, without going
   * through any provider.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      FeedsRepository feedsRepository, SharePostRepository sharePostRepository,
      NbsXTribunPreference nbsXTribunPreference, TrackTribunMe trackerTribunMe) {
    return new ProfileViewModel(profileRepository, feedsRepository, sharePostRepository, nbsXTribunPreference, trackerTribunMe);
  }
}
