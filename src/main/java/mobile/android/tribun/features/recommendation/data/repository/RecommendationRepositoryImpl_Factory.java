/*
 * Supplies RecommendationRepositoryImpl objects by resolving an API client, user preferences and a
 * Gson instance from their providers and passing them to the constructor. The get method builds a
 * new repository on each call through newInstance. The create method wraps the three providers
 * into a factory without resolving any of them.
 */
package mobile.android.tribun.features.recommendation.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.features.recommendation.data.remote.RecommendationApi;

public final class RecommendationRepositoryImpl_Factory implements Factory<RecommendationRepositoryImpl> {
  private final Provider<RecommendationApi> apiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  public RecommendationRepositoryImpl_Factory(Provider<RecommendationApi> apiProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RecommendationRepositoryImpl get() {
    // Providers are read in the constructor's order: API, then preferences, then Gson. No
    // repository is kept here, so any sharing between callers has to come from outside this
    // factory.
    return newInstance(apiProvider.get(), userPreferenceProvider.get(), gsonProvider.get());
  }

  public static RecommendationRepositoryImpl_Factory create(
      Provider<RecommendationApi> apiProvider, Provider<UserPreference> userPreferenceProvider,
      Provider<Gson> gsonProvider) {
    return new RecommendationRepositoryImpl_Factory(apiProvider, userPreferenceProvider, gsonProvider);
  }

  public static RecommendationRepositoryImpl newInstance(RecommendationApi api,
      UserPreference userPreference, Gson gson) {
    return new RecommendationRepositoryImpl(api, userPreference, gson);
  }
}
