/*
 * Creates a GetInterestListUseCase around a RecommendationRepository taken from one provider. The
 * get method resolves the repository and builds a new use case on every call. The create method
 * wraps the provider without resolving it, and newInstance takes a repository that is already at
 * hand. The dependency is the repository interface, so whichever implementation is bound to it is
 * used.
 */
package mobile.android.tribun.features.recommendation.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.recommendation.domain.repository.RecommendationRepository;

public final class GetInterestListUseCase_Factory implements Factory<GetInterestListUseCase> {
  private final Provider<RecommendationRepository> repositoryProvider;

  public GetInterestListUseCase_Factory(Provider<RecommendationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInterestListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetInterestListUseCase_Factory create(
      Provider<RecommendationRepository> repositoryProvider) {
    return new GetInterestListUseCase_Factory(repositoryProvider);
  }

  public static GetInterestListUseCase newInstance(RecommendationRepository repository) {
    return new GetInterestListUseCase(repository);
  }
}
