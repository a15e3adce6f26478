/*
 * Builds NewsViewModel for Dagger from an AppRepository provider and a ConfigurationRepository
 * provider kept in final fields; get reads both on every call and passes them to newInstance,
 * which calls the view model constructor, while create is a static alias for the constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.repositories.AppRepository;
import mobile.android.tribun.repositories.ConfigurationRepository;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ConfigurationRepository> configRepositoryProvider;

  public NewsViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // Repository first, configuration repository second, the order newInstance expects; each call
    // returns a new instance.
    return newInstance(repositoryProvider.get(), configRepositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    return new NewsViewModel_Factory(repositoryProvider, configRepositoryProvider);
  }

  public static NewsViewModel newInstance(AppRepository repository,
      ConfigurationRepository configRepository) {
    return new NewsViewModel(repository, configRepository);
  }
}
