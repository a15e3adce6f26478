/*
 * Builds AppViewModel instances for Dagger. Every get call pulls a UserPreference from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<UserPreference> userPrefProvider;

  public AppViewModel_Factory(Provider<UserPreference> userPrefProvider) {
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public AppViewModel get() {
    return newInstance(userPrefProvider.get());
  }

  public static AppViewModel_Factory create(Provider<UserPreference> userPrefProvider) {
    return new AppViewModel_Factory(userPrefProvider);
  }

  /**
   * Usable without a provider when a UserPreference is already at hand.
   */
  public static AppViewModel newInstance(UserPreference userPref) {
    return new AppViewModel(userPref);
  }
}
