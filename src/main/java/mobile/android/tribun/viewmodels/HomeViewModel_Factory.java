/*
 * Creates HomeViewModel for Dagger from an AppRepository provider and a provider of a Pager over
 * HomeEntity items keyed by Integer. get pulls one value from each and hands them to newInstance,
 * which calls the view model constructor.
 */
package mobile.android.tribun.viewmodels;

import androidx.paging.Pager;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.model.local.HomeEntity;
import mobile.android.tribun.repositories.AppRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<Pager<Integer, HomeEntity>> pagerProvider;

  public HomeViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<Pager<Integer, HomeEntity>> pagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pagerProvider = pagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Whether each view model gets its own Pager or a shared one depends on how the Pager binding
    // is scoped.
    return newInstance(repositoryProvider.get(), pagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<Pager<Integer, HomeEntity>> pagerProvider) {
    return new HomeViewModel_Factory(repositoryProvider, pagerProvider);
  }

  public static HomeViewModel newInstance(AppRepository repository,
      Pager<Integer, HomeEntity> pager) {
    return new HomeViewModel(repository, pager);
  }
}
