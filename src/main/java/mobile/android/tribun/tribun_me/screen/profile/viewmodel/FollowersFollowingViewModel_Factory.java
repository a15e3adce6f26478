/*
 * Creates FollowersFollowingViewModel objects from four providers, one of them a SavedStateHandle,
 * so the view model gets screen state along with its repositories and preference. The constructor
 * and create only store the providers, and get() reads all four and hands them to newInstance.
 */
package mobile.android.tribun.tribun_me.screen.profile.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository;
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository;

public final class FollowersFollowingViewModel_Factory implements Factory<FollowersFollowingViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FeedsRepository> feedsRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  /**
   * Read afresh on each get(), so every view model receives whichever SavedStateHandle the
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FollowersFollowingViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FollowersFollowingViewModel get() {
    // The providers are read in newInstance's parameter order. Since all four types differ, a
    // swapped argument would fail to compile rather than misroute a dependency.
    return newInstance(profileRepositoryProvider.get(), feedsRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor. A null provider is not caught here and only fails once
   * get() is called.
   */
  public static FollowersFollowingViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeedsRepository> feedsRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FollowersFollowingViewModel_Factory(profileRepositoryProvider, feedsRepositoryProvider, nbsXTribunPreferenceProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already have the four dependencies, including a
   * SavedStateHandle.
   */
  public static FollowersFollowingViewModel newInstance(ProfileRepository profileRepository,
      FeedsRepository feedsRepository, NbsXTribunPreference nbsXTribunPreference,
      SavedStateHandle savedStateHandle) {
    return new FollowersFollowingViewModel(profileRepository, feedsRepository, nbsXTribunPreference, savedStateHandle);
  }
}
