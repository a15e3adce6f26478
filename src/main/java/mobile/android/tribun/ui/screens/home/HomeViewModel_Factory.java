/*
 * Builds HomeViewModel objects for Dagger out of eleven dependency providers. The constructor or
 * the static create method stores one Provider per HomeViewModel constructor argument. Each get()
 * then asks every provider for its value and passes the results to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() returns a newly constructed view model.
 * Whether its dependencies are shared between view models depends on how each provider was bound.
 */
package mobile.android.tribun.ui.screens.home;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.domain.usecase.GetEventUseCase;
import mobile.android.tribun.repositories.AppRepository;
import mobile.android.tribun.repositories.ConfigurationRepository;
import mobile.android.tribun.repositories.HomeRepository;
import mobile.android.tribun.repositories.TopicRepository;
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is fetched until get() runs;
   * building the factory itself touches none of them.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<GetEventUseCase> getEventUseCaseProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<GetEventUseCase> getEventUseCaseProvider) {
    // No null checks are made, so a null provider is accepted here and only fails with a
    // NullPointerException when get() dereferences it.
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.getEventUseCaseProvider = getEventUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are called left to right in constructor-argument order, so if one throws, the
    // later ones are never asked and no view model is produced.
    return newInstance(homeRepositoryProvider.get(), configurationRepositoryProvider.get(), topicRepositoryProvider.get(), remoteConfigProvider.get(), appRepositoryProvider.get(), userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), dataPreferenceProvider.get(), userPreferenceProvider.get(), nbsXTribunPreferenceProvider.get(), getEventUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that adds no checks or caching; two calls give two
   * independent factories holding the same providers.
   */
  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<GetEventUseCase> getEventUseCaseProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, configurationRepositoryProvider, topicRepositoryProvider, remoteConfigProvider, appRepositoryProvider, userRepositoryProvider, subscriptionRepositoryProvider, dataPreferenceProvider, userPreferenceProvider, nbsXTribunPreferenceProvider, getEventUseCaseProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, bypassing the providers
   * entirely; the values go straight into the HomeViewModel constructor in the same positions.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository,
      ConfigurationRepository configurationRepository, TopicRepository topicRepository,
      FirebaseRemoteConfig remoteConfig, AppRepository appRepository,
      UserRepository userRepository, SubscriptionRepository subscriptionRepository,
      DataPreference dataPreference, UserPreference userPreference,
      NbsXTribunPreference nbsXTribunPreference, GetEventUseCase getEventUseCase) {
    return new HomeViewModel(homeRepository, configurationRepository, topicRepository, remoteConfig, appRepository, userRepository, subscriptionRepository, dataPreference, userPreference, nbsXTribunPreference, getEventUseCase);
  }
}
