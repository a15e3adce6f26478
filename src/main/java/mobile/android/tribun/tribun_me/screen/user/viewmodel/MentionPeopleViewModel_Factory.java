/*
 * Builds MentionPeopleViewModel objects for Dagger: get() takes a UserRepository and a
 * SavedStateHandle from the two held providers and hands them to newInstance, which calls the view
 * model constructor with them in that order. create() is the static way to build this factory from
 * those providers.
 */
package mobile.android.tribun.tribun_me.screen.user.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.repository.user.UserRepository;

public final class MentionPeopleViewModel_Factory implements Factory<MentionPeopleViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MentionPeopleViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MentionPeopleViewModel get() {
    // Both providers are read again on every call, and a fresh view model is constructed each
    // time.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MentionPeopleViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MentionPeopleViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  public static MentionPeopleViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new MentionPeopleViewModel(userRepository, savedStateHandle);
  }
}
