/*
 * Turns a Retrofit instance into a RecommendationApi by delegating to provideRecommendationApi on
 * the single RecommendationModule instance. The get method pulls Retrofit from its provider on
 * every call and goes through the static method, which rejects a null result.
 */
package mobile.android.tribun.features.recommendation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.recommendation.data.remote.RecommendationApi;

import retrofit2.Retrofit;

public final class RecommendationModule_ProvideRecommendationApiFactory implements Factory<RecommendationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RecommendationModule_ProvideRecommendationApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationApi get() {
    return provideRecommendationApi(retrofitProvider.get());
  }

  public static RecommendationModule_ProvideRecommendationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RecommendationModule_ProvideRecommendationApiFactory(retrofitProvider);
  }

  public static RecommendationApi provideRecommendationApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing API fails
    // here instead of in whatever code later uses it.
    return Preconditions.checkNotNullFromProvides(RecommendationModule.INSTANCE.provideRecommendationApi(retrofit));
  }
}
