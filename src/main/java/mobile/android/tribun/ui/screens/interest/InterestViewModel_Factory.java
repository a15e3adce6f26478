/*
 * Builds InterestViewModel instances for Dagger: the factory holds a Provider of
 * ConfigurationRepository, and each get() asks it for a repository and hands that to the
 * constructor through newInstance.
 */
package mobile.android.tribun.ui.screens.interest;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.repositories.ConfigurationRepository;

public final class InterestViewModel_Factory implements Factory<InterestViewModel> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public InterestViewModel_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public InterestViewModel get() {
    // The provider is queried on every call, so whether calls share one repository depends on how
    // that provider is scoped.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static InterestViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new InterestViewModel_Factory(configurationRepositoryProvider);
  }

  public static InterestViewModel newInstance(ConfigurationRepository configurationRepository) {
    return new InterestViewModel(configurationRepository);
  }
}
