/*
 * Dagger module that binds the LoyaltyRepository interface to LoyaltyRepositoryImpl, so code
 * injecting the interface receives that implementation.
 */
package mobile.android.tribun.features.loyalty.di

import dagger.Binds
import dagger.Module
import mobile.android.tribun.features.loyalty.data.repository.LoyaltyRepositoryImpl
import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository

@Module
abstract class LoyaltyRepositoryModule {
    @Binds
    abstract fun bindLoyaltyRepository(impl: LoyaltyRepositoryImpl): LoyaltyRepository
}
