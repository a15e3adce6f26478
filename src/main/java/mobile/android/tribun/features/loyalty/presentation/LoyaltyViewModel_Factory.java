/*
 * Creates LoyaltyViewModel instances from seven dependencies: three loyalty use cases, two
 * preference stores, and the user and auth repositories. The constructor and create only store
 * providers; nothing is resolved until get(), which asks each provider once, in the declared
 * order, and passes the results to newInstance. newInstance calls the LoyaltyViewModel constructor
 * directly and can be used with values already in hand.
 */
package mobile.android.tribun.features.loyalty.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.features.auth.domain.repository.AuthRepository;
import mobile.android.tribun.features.loyalty.domain.usecase.ClaimRewardUseCase;
import mobile.android.tribun.features.loyalty.domain.usecase.GetJwtExternalTokenUseCase;
import mobile.android.tribun.features.loyalty.domain.usecase.GetOrCreateLoyaltyUseCase;

public final class LoyaltyViewModel_Factory implements Factory<LoyaltyViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved per get() call and a
   * new LoyaltyViewModel is built every time.
   */
  private final Provider<GetOrCreateLoyaltyUseCase> getOrCreateLoyaltyUseCaseProvider;

  private final Provider<ClaimRewardUseCase> claimRewardUseCaseProvider;

  private final Provider<GetJwtExternalTokenUseCase> getJwtExternalTokenUseCaseProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LoyaltyViewModel_Factory(
      Provider<GetOrCreateLoyaltyUseCase> getOrCreateLoyaltyUseCaseProvider,
      Provider<ClaimRewardUseCase> claimRewardUseCaseProvider,
      Provider<GetJwtExternalTokenUseCase> getJwtExternalTokenUseCaseProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.getOrCreateLoyaltyUseCaseProvider = getOrCreateLoyaltyUseCaseProvider;
    this.claimRewardUseCaseProvider = claimRewardUseCaseProvider;
    this.getJwtExternalTokenUseCaseProvider = getJwtExternalTokenUseCaseProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoyaltyViewModel get() {
    // Adding or removing a dependency means changing the fields, the constructor, create,
    // newInstance and this call together, keeping the same parameter order in every place.
    return newInstance(getOrCreateLoyaltyUseCaseProvider.get(), claimRewardUseCaseProvider.get(), getJwtExternalTokenUseCaseProvider.get(), dataPreferenceProvider.get(), userPreferenceProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static LoyaltyViewModel_Factory create(
      Provider<GetOrCreateLoyaltyUseCase> getOrCreateLoyaltyUseCaseProvider,
      Provider<ClaimRewardUseCase> claimRewardUseCaseProvider,
      Provider<GetJwtExternalTokenUseCase> getJwtExternalTokenUseCaseProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Returns a new factory on each call, the same as calling the constructor.
    return new LoyaltyViewModel_Factory(getOrCreateLoyaltyUseCaseProvider, claimRewardUseCaseProvider, getJwtExternalTokenUseCaseProvider, dataPreferenceProvider, userPreferenceProvider, userRepositoryProvider, authRepositoryProvider);
  }

  public static LoyaltyViewModel newInstance(
      GetOrCreateLoyaltyUseCase getOrCreateLoyaltyUseCase,
      ClaimRewardUseCase claimRewardUseCase,
      GetJwtExternalTokenUseCase getJwtExternalTokenUseCase, DataPreference dataPreference,
      UserPreference userPreference, UserRepository userRepository,
      AuthRepository authRepository) {
    // Unlike the module factories, no null check is made here, so whatever each provider yields
    // reaches the LoyaltyViewModel constructor as is.
    return new LoyaltyViewModel(getOrCreateLoyaltyUseCase, claimRewardUseCase, getJwtExternalTokenUseCase, dataPreference, userPreference, userRepository, authRepository);
  }
}
