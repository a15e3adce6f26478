/*
 * Supplies GetInterestArticlesUseCase objects to Dagger, built the same way as the paging use
 * case: one ArticleRepository provider is stored and read on each get.
 */
package mobile.android.tribun.features.news.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.news.domain.repository.ArticleRepository;

public final class GetInterestArticlesUseCase_Factory implements Factory<GetInterestArticlesUseCase> {
  private final Provider<ArticleRepository> repositoryProvider;

  public GetInterestArticlesUseCase_Factory(Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInterestArticlesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetInterestArticlesUseCase_Factory create(
      Provider<ArticleRepository> repositoryProvider) {
    return new GetInterestArticlesUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; get ends here after resolving the
   * provider.
   */
  public static GetInterestArticlesUseCase newInstance(ArticleRepository repository) {
    return new GetInterestArticlesUseCase(repository);
  }
}
