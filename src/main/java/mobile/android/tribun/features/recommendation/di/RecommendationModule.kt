/*
 * Dagger module that builds one RecommendationApi from the injected Retrofit instance,
 * singleton-scoped within its component.
 */
package mobile.android.tribun.features.recommendation.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobile.android.tribun.features.recommendation.data.remote.RecommendationApi
import retrofit2.Retrofit

@Module
object RecommendationModule{
  @Provides
  @Singleton
  fun provideRecommendationApi(retrofit: Retrofit): RecommendationApi{
    return retrofit.create(RecommendationApi::class.java)
  }
}
