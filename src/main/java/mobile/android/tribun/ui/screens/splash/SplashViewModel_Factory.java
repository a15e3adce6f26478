/*
 * Builds a SplashViewModel on demand for the dependency graph. The two stored providers are
 * resolved again on each get() call, and their results are passed to newInstance, data preference
 * first and configuration repository second, which calls the constructor.
 */
package mobile.android.tribun.ui.screens.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.repositories.ConfigurationRepository;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SplashViewModel_Factory(Provider<DataPreference> dataPreferenceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are queried on every call. Whether the arguments are shared or new each time
    // depends on how those providers are scoped.
    return newInstance(dataPreferenceProvider.get(), configurationRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<DataPreference> dataPreferenceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SplashViewModel_Factory(dataPreferenceProvider, configurationRepositoryProvider);
  }

  public static SplashViewModel newInstance(DataPreference dataPreference,
      ConfigurationRepository configurationRepository) {
    return new SplashViewModel(dataPreference, configurationRepository);
  }
}
