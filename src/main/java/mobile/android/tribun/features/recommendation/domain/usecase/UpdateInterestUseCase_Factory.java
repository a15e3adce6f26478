/*
 * Creates an UpdateInterestUseCase around a RecommendationRepository taken from one provider. The
 * get method resolves the repository and builds a new use case on every call. The create method
 * wraps the provider without resolving it, and newInstance takes a repository that is already at
 * hand. The dependency is the repository interface, so whichever implementation is bound to it is
 * used.
 */
package mobile.android.tribun.features.recommendation.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.recommendation.domain.repository.RecommendationRepository;

public final class UpdateInterestUseCase_Factory implements Factory<UpdateInterestUseCase> {
  private final Provider<RecommendationRepository> repositoryProvider;

  public UpdateInterestUseCase_Factory(Provider<RecommendationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateInterestUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateInterestUseCase_Factory create(
      Provider<RecommendationRepository> repositoryProvider) {
    return new UpdateInterestUseCase_Factory(repositoryProvider);
  }

  public static UpdateInterestUseCase newInstance(RecommendationRepository repository) {
    return new UpdateInterestUseCase(repository);
  }
}
