/*
 * Builds RecommendationViewModel objects from seven providers: two article use cases, the app
 * repository, a logged-in check, the interest-list and interest-update use cases, and user
 * preferences. The get method resolves every provider and hands the values to newInstance, which
 * calls the constructor. The create method only stores providers, so nothing is resolved until get
 * runs. The two interest use cases take their repository from the factories elsewhere in the
 * recommendation feature, so this factory sits at the top of that chain.
 */
package mobile.android.tribun.features.recommendation.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase;
import mobile.android.tribun.features.news.domain.usecase.GetInterestArticlesPagingUseCase;
import mobile.android.tribun.features.news.domain.usecase.GetInterestArticlesUseCase;
import mobile.android.tribun.features.recommendation.domain.usecase.GetInterestListUseCase;
import mobile.android.tribun.features.recommendation.domain.usecase.UpdateInterestUseCase;
import mobile.android.tribun.repositories.AppRepository;

public final class RecommendationViewModel_Factory implements Factory<RecommendationViewModel> {
  /**
   * Each field holds one provider for exactly one constructor argument; none is read outside get.
   */
  private final Provider<GetInterestArticlesUseCase> articleInterestUseCaseProvider;

  private final Provider<GetInterestArticlesPagingUseCase> getInterestArticlesPagingProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<GetLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<GetInterestListUseCase> getInterestListUseCaseProvider;

  private final Provider<UpdateInterestUseCase> updateInterestUseCaseProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public RecommendationViewModel_Factory(
      Provider<GetInterestArticlesUseCase> articleInterestUseCaseProvider,
      Provider<GetInterestArticlesPagingUseCase> getInterestArticlesPagingProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<GetLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<GetInterestListUseCase> getInterestListUseCaseProvider,
      Provider<UpdateInterestUseCase> updateInterestUseCaseProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.articleInterestUseCaseProvider = articleInterestUseCaseProvider;
    this.getInterestArticlesPagingProvider = getInterestArticlesPagingProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.getInterestListUseCaseProvider = getInterestListUseCaseProvider;
    this.updateInterestUseCaseProvider = updateInterestUseCaseProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  /**
   * All seven dependencies are resolved fresh on each call and a new ViewModel is returned every
   * time. Argument order must match the constructor: article use case, paging use case,
   * repository, logged-in check, interest list, interest update, then preferences. The types all
   * differ, so a swapped argument fails to compile rather than misbehaving.
   */
  @Override
  public RecommendationViewModel get() {
    return newInstance(articleInterestUseCaseProvider.get(), getInterestArticlesPagingProvider.get(), appRepositoryProvider.get(), isLoggedInUseCaseProvider.get(), getInterestListUseCaseProvider.get(), updateInterestUseCaseProvider.get(), userPreferenceProvider.get());
  }

  /**
   * Stores the seven providers without calling any of them, so a provider that throws is only hit
   * when get is first called.
   */
  public static RecommendationViewModel_Factory create(
      Provider<GetInterestArticlesUseCase> articleInterestUseCaseProvider,
      Provider<GetInterestArticlesPagingUseCase> getInterestArticlesPagingProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<GetLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<GetInterestListUseCase> getInterestListUseCaseProvider,
      Provider<UpdateInterestUseCase> updateInterestUseCaseProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new RecommendationViewModel_Factory(articleInterestUseCaseProvider, getInterestArticlesPagingProvider, appRepositoryProvider, isLoggedInUseCaseProvider, getInterestListUseCaseProvider, updateInterestUseCaseProvider, userPreferenceProvider);
  }

  /**
   * Lets code that already holds the seven dependencies build the ViewModel directly; get routes
   * through here so the constructor is called from one place.
   */
  public static RecommendationViewModel newInstance(
      GetInterestArticlesUseCase articleInterestUseCase,
      GetInterestArticlesPagingUseCase getInterestArticlesPaging, AppRepository appRepository,
      GetLoggedInUseCase isLoggedInUseCase, GetInterestListUseCase getInterestListUseCase,
      UpdateInterestUseCase updateInterestUseCase, UserPreference userPreference) {
    return new RecommendationViewModel(articleInterestUseCase, getInterestArticlesPaging, appRepository, isLoggedInUseCase, getInterestListUseCase, updateInterestUseCase, userPreference);
  }
}
