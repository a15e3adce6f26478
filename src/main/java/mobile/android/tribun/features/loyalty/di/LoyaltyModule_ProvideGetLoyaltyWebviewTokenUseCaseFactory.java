/*
 * Supplies a GetJwtExternalTokenUseCase built from a LoyaltyRepository: get() resolves
 * repoProvider, then the static provideGetLoyaltyWebviewTokenUseCase asks LoyaltyModule.INSTANCE
 * for the use case.
 */
package mobile.android.tribun.features.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository;
import mobile.android.tribun.features.loyalty.domain.usecase.GetJwtExternalTokenUseCase;

public final class LoyaltyModule_ProvideGetLoyaltyWebviewTokenUseCaseFactory implements Factory<GetJwtExternalTokenUseCase> {
  private final Provider<LoyaltyRepository> repoProvider;

  public LoyaltyModule_ProvideGetLoyaltyWebviewTokenUseCaseFactory(
      Provider<LoyaltyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetJwtExternalTokenUseCase get() {
    return provideGetLoyaltyWebviewTokenUseCase(repoProvider.get());
  }

  public static LoyaltyModule_ProvideGetLoyaltyWebviewTokenUseCaseFactory create(
      Provider<LoyaltyRepository> repoProvider) {
    return new LoyaltyModule_ProvideGetLoyaltyWebviewTokenUseCaseFactory(repoProvider);
  }

  public static GetJwtExternalTokenUseCase provideGetLoyaltyWebviewTokenUseCase(
      LoyaltyRepository repo) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands a null use case to the caller.
    return Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideGetLoyaltyWebviewTokenUseCase(repo));
  }
}
