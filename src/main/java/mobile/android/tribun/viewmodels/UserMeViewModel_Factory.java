/*
 * Builds UserMeViewModel instances for Dagger. Every get call pulls a UserPreference from the held
 * provider and hands it to newInstance, which invokes the constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class UserMeViewModel_Factory implements Factory<UserMeViewModel> {
  private final Provider<UserPreference> userPreferenceProvider;

  public UserMeViewModel_Factory(Provider<UserPreference> userPreferenceProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public UserMeViewModel get() {
    return newInstance(userPreferenceProvider.get());
  }

  public static UserMeViewModel_Factory create(Provider<UserPreference> userPreferenceProvider) {
    return new UserMeViewModel_Factory(userPreferenceProvider);
  }

  /**
   * Lets a caller that already holds a UserPreference build the view model without a provider.
   */
  public static UserMeViewModel newInstance(UserPreference userPreference) {
    return new UserMeViewModel(userPreference);
  }
}
