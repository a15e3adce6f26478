/*
 * Supplies ArticleViewModel objects to Dagger from three providers, for DetailNewsRepository,
 * AppRepository and UserPreference, stored at construction. Each get resolves all three and passes
 * them to newInstance, which calls the view model constructor with the same argument order. create
 * is the static entry that wraps the three providers; the class holds no other state.
 */
package mobile.android.tribun.features.news.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.AppRepository;
import mobile.android.tribun.repositories.DetailNewsRepository;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<DetailNewsRepository> detailNewsRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public ArticleViewModel_Factory(
      Provider<DetailNewsRepository> detailNewsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.detailNewsRepositoryProvider = detailNewsRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public ArticleViewModel get() {
    // The three providers are read left to right; if one throws, the later ones are not read and
    // no view model is made.
    return newInstance(detailNewsRepositoryProvider.get(), appRepositoryProvider.get(), userPreferenceProvider.get());
  }

  public static ArticleViewModel_Factory create(
      Provider<DetailNewsRepository> detailNewsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new ArticleViewModel_Factory(detailNewsRepositoryProvider, appRepositoryProvider, userPreferenceProvider);
  }

  public static ArticleViewModel newInstance(DetailNewsRepository detailNewsRepository,
      AppRepository appRepository, UserPreference userPreference) {
    return new ArticleViewModel(detailNewsRepository, appRepository, userPreference);
  }
}
