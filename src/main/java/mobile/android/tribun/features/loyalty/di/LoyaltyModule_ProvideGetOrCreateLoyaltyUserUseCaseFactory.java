/*
 * Produces a GetOrCreateLoyaltyUseCase: get() reads a LoyaltyRepository from repoProvider and
 * passes it to the static provider method, which calls LoyaltyModule.INSTANCE and null-checks the
 * answer.
 */
package mobile.android.tribun.features.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository;
import mobile.android.tribun.features.loyalty.domain.usecase.GetOrCreateLoyaltyUseCase;

public final class LoyaltyModule_ProvideGetOrCreateLoyaltyUserUseCaseFactory implements Factory<GetOrCreateLoyaltyUseCase> {
  private final Provider<LoyaltyRepository> repoProvider;

  public LoyaltyModule_ProvideGetOrCreateLoyaltyUserUseCaseFactory(
      Provider<LoyaltyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetOrCreateLoyaltyUseCase get() {
    // The repository is fetched on each call rather than at construction, so whether use cases
    // share one repository depends on what repoProvider returns each time.
    return provideGetOrCreateLoyaltyUserUseCase(repoProvider.get());
  }

  public static LoyaltyModule_ProvideGetOrCreateLoyaltyUserUseCaseFactory create(
      Provider<LoyaltyRepository> repoProvider) {
    return new LoyaltyModule_ProvideGetOrCreateLoyaltyUserUseCaseFactory(repoProvider);
  }

  public static GetOrCreateLoyaltyUseCase provideGetOrCreateLoyaltyUserUseCase(
      LoyaltyRepository repo) {
    return Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideGetOrCreateLoyaltyUserUseCase(repo));
  }
}
