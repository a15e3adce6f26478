/*
 * Dagger module binding RecommendationRepositoryImpl to RecommendationRepository, so consumers
 * inject the interface and Dagger supplies that implementation.
 */
package mobile.android.tribun.features.recommendation.di

import dagger.Binds
import dagger.Module
import mobile.android.tribun.features.recommendation.data.repository.RecommendationRepositoryImpl
import mobile.android.tribun.features.recommendation.domain.repository.RecommendationRepository

@Module
abstract class RecommendationRepositoryModule {
  @Binds
  abstract fun bindRecommendationRepository(
    impl: RecommendationRepositoryImpl
  ): RecommendationRepository
}
