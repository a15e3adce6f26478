/*
 * Constructs AuthRepositoryImpl: get() fetches a UserPreference from the stored provider and
 * passes it to newInstance, which calls the constructor directly.
 */
package mobile.android.tribun.features.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<UserPreference> userPreferenceProvider;

  public AuthRepositoryImpl_Factory(Provider<UserPreference> userPreferenceProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(userPreferenceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<UserPreference> userPreferenceProvider) {
    return new AuthRepositoryImpl_Factory(userPreferenceProvider);
  }

  /**
   * No module is involved and there is no null check on the result; each call creates a new
   * AuthRepositoryImpl around the given UserPreference.
   */
  public static AuthRepositoryImpl newInstance(UserPreference userPreference) {
    return new AuthRepositoryImpl(userPreference);
  }
}
