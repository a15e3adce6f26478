/*
 * Builds LikesRepostPeopleViewModel objects for Dagger: get() reads a UserRepository and a
 * SavedStateHandle from the two stored providers and passes them to newInstance, which calls the
 * view model constructor in that argument order. create() builds the factory from the same two
 * providers.
 */
package mobile.android.tribun.tribun_me.screen.user.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.repository.user.UserRepository;

public final class LikesRepostPeopleViewModel_Factory implements Factory<LikesRepostPeopleViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LikesRepostPeopleViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LikesRepostPeopleViewModel get() {
    // Each call reads both providers again and constructs a new view model, so this factory keeps
    // no instance of its own.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LikesRepostPeopleViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LikesRepostPeopleViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  public static LikesRepostPeopleViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new LikesRepostPeopleViewModel(userRepository, savedStateHandle);
  }
}
