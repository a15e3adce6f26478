/*
 * Creates NewsViewModel instances for Dagger from five providers: news and configuration
 * repositories, a logged-in use case, and user and data preferences. get() resolves every provider
 * on each call and forwards the results through newInstance to the constructor, so each call
 * yields a separate view model.
 */
package mobile.android.tribun.ui.screens.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase;
import mobile.android.tribun.repositories.ConfigurationRepository;
import mobile.android.tribun.repositories.NewsRepository;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<ConfigurationRepository> configRepositoryProvider;

  /**
   * The field name says is-logged-in, but it holds a GetLoggedInUseCase provider; it is passed as
   * the constructor's third argument.
   */
  private final Provider<GetLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  public NewsViewModel_Factory(Provider<NewsRepository> repositoryProvider,
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<GetLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<DataPreference> dataPreferenceProvider) {
    // The providers are stored as given, with no null checks; a null one surfaces only when get()
    // calls it.
    this.repositoryProvider = repositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
  }

  @Override
  public NewsViewModel get() {
    // Resolution order follows the constructor arguments, so a failure in an early provider stops
    // the later ones from being asked.
    return newInstance(repositoryProvider.get(), configRepositoryProvider.get(), isLoggedInUseCaseProvider.get(), userPreferenceProvider.get(), dataPreferenceProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsRepository> repositoryProvider,
      Provider<ConfigurationRepository> configRepositoryProvider,
      Provider<GetLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<DataPreference> dataPreferenceProvider) {
    return new NewsViewModel_Factory(repositoryProvider, configRepositoryProvider, isLoggedInUseCaseProvider, userPreferenceProvider, dataPreferenceProvider);
  }

  /**
   * Lets a caller that already has the five dependencies build the view model directly, skipping
   * the providers.
   */
  public static NewsViewModel newInstance(NewsRepository repository,
      ConfigurationRepository configRepository, GetLoggedInUseCase isLoggedInUseCase,
      UserPreference userPreference, DataPreference dataPreference) {
    return new NewsViewModel(repository, configRepository, isLoggedInUseCase, userPreference, dataPreference);
  }
}
