/*
 * Binds ServicesRepository to ServicesRepositoryImpl in the singleton component, so
 * GetServicesMenuUseCase receives the implementation.
 */
package mobile.android.tribun.features.services.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import mobile.android.tribun.features.services.data.ServicesRepositoryImpl
import mobile.android.tribun.features.services.domain.repository.ServicesRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class ServicesRepositoryModule {

    @Binds
    abstract fun bindServicesRepository(
        impl: ServicesRepositoryImpl
    ): ServicesRepository
}
