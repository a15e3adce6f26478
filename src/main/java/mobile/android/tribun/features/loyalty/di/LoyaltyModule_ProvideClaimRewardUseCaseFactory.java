/*
 * Builds a ClaimRewardUseCase for injection: get() pulls a LoyaltyRepository from the stored
 * provider and hands it to the static provideClaimRewardUseCase, which delegates to
 * LoyaltyModule.INSTANCE and throws a NullPointerException if the module returns null. This class
 * caches nothing, so each get() call resolves the repository again and runs the module method
 * anew.
 */
package mobile.android.tribun.features.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository;
import mobile.android.tribun.features.loyalty.domain.usecase.ClaimRewardUseCase;

public final class LoyaltyModule_ProvideClaimRewardUseCaseFactory implements Factory<ClaimRewardUseCase> {
  private final Provider<LoyaltyRepository> repoProvider;

  public LoyaltyModule_ProvideClaimRewardUseCaseFactory(Provider<LoyaltyRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ClaimRewardUseCase get() {
    return provideClaimRewardUseCase(repoProvider.get());
  }

  public static LoyaltyModule_ProvideClaimRewardUseCaseFactory create(
      Provider<LoyaltyRepository> repoProvider) {
    return new LoyaltyModule_ProvideClaimRewardUseCaseFactory(repoProvider);
  }

  public static ClaimRewardUseCase provideClaimRewardUseCase(LoyaltyRepository repo) {
    return Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideClaimRewardUseCase(repo));
  }
}
