/*
 * Builds DetailNewsViewModel instances for Dagger from four providers: the detail-news, home and
 * app repositories, plus user preferences. get resolves each dependency fresh and hands them to
 * newInstance. create and newInstance are static entry points for wiring with providers or with
 * ready objects.
 */
package mobile.android.tribun.ui.screens.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.AppRepository;
import mobile.android.tribun.repositories.DetailNewsRepository;
import mobile.android.tribun.repositories.HomeRepository;

public final class DetailNewsViewModel_Factory implements Factory<DetailNewsViewModel> {
  /**
   * Providers are held rather than values so that each dependency is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<DetailNewsRepository> detailNewsRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public DetailNewsViewModel_Factory(
      Provider<DetailNewsRepository> detailNewsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<AppRepository> appRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.detailNewsRepositoryProvider = detailNewsRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order detail-news,
   * home, app, then user preference. If one of them throws, the later ones are not called.
   */
  @Override
  public DetailNewsViewModel get() {
    return newInstance(detailNewsRepositoryProvider.get(), homeRepositoryProvider.get(), appRepositoryProvider.get(), userPreferenceProvider.get());
  }

  public static DetailNewsViewModel_Factory create(
      Provider<DetailNewsRepository> detailNewsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<AppRepository> appRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new DetailNewsViewModel_Factory(detailNewsRepositoryProvider, homeRepositoryProvider, appRepositoryProvider, userPreferenceProvider);
  }

  /**
   * Passes the four objects straight to DetailNewsViewModel's constructor, in the same order they
   * are received.
   */
  public static DetailNewsViewModel newInstance(DetailNewsRepository detailNewsRepository,
      HomeRepository homeRepository, AppRepository appRepository, UserPreference userPreference) {
    return new DetailNewsViewModel(detailNewsRepository, homeRepository, appRepository, userPreference);
  }
}
