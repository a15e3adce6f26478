/*
 * Builds EditProfileViewModel for Dagger: the constructor keeps a UserRepository provider and a
 * UserPreference provider, and get asks each for a value and passes both to newInstance, which
 * calls the view model constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.UserRepository;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<UserPreference> userPrefProvider;

  public EditProfileViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<UserPreference> userPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // A new view model per call; repository first, preference second, matching newInstance.
    return newInstance(repositoryProvider.get(), userPrefProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<UserRepository> repositoryProvider, Provider<UserPreference> userPrefProvider) {
    return new EditProfileViewModel_Factory(repositoryProvider, userPrefProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already hold.
   */
  public static EditProfileViewModel newInstance(UserRepository repository,
      UserPreference userPref) {
    return new EditProfileViewModel(repository, userPref);
  }
}
