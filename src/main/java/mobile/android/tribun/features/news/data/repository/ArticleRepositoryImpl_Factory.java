/*
 * Supplies ArticleRepositoryImpl objects to Dagger from a NewsApi provider and a UserPreference
 * provider fixed at construction. Each get call asks both providers for a value and passes them to
 * newInstance, so any sharing of those objects comes from the providers' scoping.
 */
package mobile.android.tribun.features.news.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.features.news.data.remote.NewsApi;

public final class ArticleRepositoryImpl_Factory implements Factory<ArticleRepositoryImpl> {
  private final Provider<NewsApi> apiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public ArticleRepositoryImpl_Factory(Provider<NewsApi> apiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.apiProvider = apiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public ArticleRepositoryImpl get() {
    return newInstance(apiProvider.get(), userPreferenceProvider.get());
  }

  public static ArticleRepositoryImpl_Factory create(Provider<NewsApi> apiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new ArticleRepositoryImpl_Factory(apiProvider, userPreferenceProvider);
  }

  /**
   * Callers that already hold the two objects can use this without providers; get also ends up
   * here.
   */
  public static ArticleRepositoryImpl newInstance(NewsApi api, UserPreference userPreference) {
    return new ArticleRepositoryImpl(api, userPreference);
  }
}
