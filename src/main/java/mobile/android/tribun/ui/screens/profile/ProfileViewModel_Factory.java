/*
 * Creates ProfileViewModel for Dagger from four providers stored at construction. On each get call
 * it pulls a user repository, user preference, FCM repository and data preference, in that order,
 * and passes them to newInstance, which calls the view model constructor; create is a static
 * shortcut for the constructor.
 */
package mobile.android.tribun.ui.screens.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.FCMRepository;
import mobile.android.tribun.repositories.UserRepository;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreference> userPrefProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreference> userPrefProvider, Provider<FCMRepository> fcmRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
  }

  @Override
  public ProfileViewModel get() {
    // A new view model comes back on every call, and each provider is asked afresh, so any sharing
    // of these dependencies comes from their own scoping.
    return newInstance(userRepositoryProvider.get(), userPrefProvider.get(), fcmRepositoryProvider.get(), dataPreferenceProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreference> userPrefProvider, Provider<FCMRepository> fcmRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, userPrefProvider, fcmRepositoryProvider, dataPreferenceProvider);
  }

  /**
   * Parameter order here fixes the order used in get; adding a dependency means changing the
   * fields, the constructor, create and this method together.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      UserPreference userPref, FCMRepository fcmRepository, DataPreference dataPreference) {
    return new ProfileViewModel(userRepository, userPref, fcmRepository, dataPreference);
  }
}
