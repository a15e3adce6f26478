/*
 * Tells Hilt how to build the app-wide RemoteConfigDataSource from an injected
 * FirebaseRemoteConfig, which the graph must also be able to supply.
 */
package mobile.android.tribun.features.services.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import mobile.android.tribun.features.services.data.remote.RemoteConfigDataSource

@Module
@InstallIn(SingletonComponent::class)
object ServicesModule {

    /**
     * Singleton scope means every injection point shares one instance.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigDataSource(
        remoteConfig: FirebaseRemoteConfig
    ): RemoteConfigDataSource =
        RemoteConfigDataSource(remoteConfig)
}
