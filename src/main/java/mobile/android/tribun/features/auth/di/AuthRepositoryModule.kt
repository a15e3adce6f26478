/*
 * Tells Dagger to supply AuthRepositoryImpl wherever AuthRepository is injected; the abstract
 * method needs no body because AuthRepositoryImpl has an @Inject constructor.
 */
package mobile.android.tribun.features.auth.di

import dagger.Binds
import dagger.Module

import mobile.android.tribun.features.auth.data.AuthRepositoryImpl
import mobile.android.tribun.features.auth.domain.repository.AuthRepository

@Module
abstract class AuthRepositoryModule {
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository
}
