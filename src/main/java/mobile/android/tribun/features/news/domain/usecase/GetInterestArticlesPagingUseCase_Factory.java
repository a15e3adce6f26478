/*
 * Supplies GetInterestArticlesPagingUseCase objects to Dagger, each built around an
 * ArticleRepository taken from the provider held since construction.
 */
package mobile.android.tribun.features.news.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.news.domain.repository.ArticleRepository;

public final class GetInterestArticlesPagingUseCase_Factory implements Factory<GetInterestArticlesPagingUseCase> {
  private final Provider<ArticleRepository> repositoryProvider;

  public GetInterestArticlesPagingUseCase_Factory(
      Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInterestArticlesPagingUseCase get() {
    // The provider is asked on every call, so each call makes a new use case; the repository
    // itself may be shared if its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetInterestArticlesPagingUseCase_Factory create(
      Provider<ArticleRepository> repositoryProvider) {
    return new GetInterestArticlesPagingUseCase_Factory(repositoryProvider);
  }

  public static GetInterestArticlesPagingUseCase newInstance(ArticleRepository repository) {
    return new GetInterestArticlesPagingUseCase(repository);
  }
}
