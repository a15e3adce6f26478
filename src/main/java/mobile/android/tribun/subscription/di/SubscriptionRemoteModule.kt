/*
 * Hilt module that supplies the EncryptionRepository, built from the application Context.
 */
package mobile.android.tribun.subscription.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import mobile.android.tribun.subscription.data.repository.EncryptionRepository
import mobile.android.tribun.subscription.data.repository.EncryptionRepositoryImpl

@Module
object SubscriptionRemoteModule {

    /**
     * Singleton scope means one instance is shared by every injection point, and the application
     * Context lets that instance outlive any screen.
     */
    @Singleton
    @Provides
    fun providePreferenceRepository(
        @ApplicationContext context: Context
    ): EncryptionRepository {
        return EncryptionRepositoryImpl(context)
    }
}
