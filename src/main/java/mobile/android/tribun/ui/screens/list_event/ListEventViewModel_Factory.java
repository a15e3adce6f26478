/*
 * Creates ListEventViewModel instances for Dagger: the constructor stores a HomeRepository
 * provider, get asks it for a repository on each call and hands it to newInstance, which calls the
 * view model constructor directly.
 */
package mobile.android.tribun.ui.screens.list_event;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.repositories.HomeRepository;

public final class ListEventViewModel_Factory implements Factory<ListEventViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public ListEventViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public ListEventViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(homeRepositoryProvider.get());
  }

  public static ListEventViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new ListEventViewModel_Factory(homeRepositoryProvider);
  }

  public static ListEventViewModel newInstance(HomeRepository homeRepository) {
    return new ListEventViewModel(homeRepository);
  }
}
