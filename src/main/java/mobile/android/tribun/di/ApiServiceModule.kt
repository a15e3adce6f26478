/*
 * Maps ten repository interfaces to their implementations with @Binds, so code that asks for an
 * interface receives the implementation class. Binds methods have no body: Dagger reads only the
 * parameter and return types. Each implementation must itself be constructible by Dagger, through
 * an @Inject constructor or another binding in the graph. Because the module is installed in
 * SingletonComponent, the bindings are visible to every Hilt component below it.
 */
package mobile.android.tribun.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import mobile.android.tribun.data.notification.repository.FCMRepositoryImpl
import mobile.android.tribun.data.repository.GedeRepositoryImpl
import mobile.android.tribun.domain.notification.repository.FCMRepository
import mobile.android.tribun.domain.repository.GedeRepository
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.AppRepositoryImpl
import mobile.android.tribun.repositories.ConfigurationRepository
import mobile.android.tribun.repositories.ConfigurationRepositoryImpl
import mobile.android.tribun.repositories.DetailNewsRepository
import mobile.android.tribun.repositories.DetailNewsRepositoryImpl
import mobile.android.tribun.repositories.HomeRepository
import mobile.android.tribun.repositories.HomeRepositoryImpl
import mobile.android.tribun.repositories.NewsRepository
import mobile.android.tribun.repositories.NewsRepositoryImpl
import mobile.android.tribun.repositories.TopicRepository
import mobile.android.tribun.repositories.TopicRepositoryImpl
import mobile.android.tribun.repositories.playlist.PlaylistRepository
import mobile.android.tribun.repositories.playlist.PlaylistRepositoryImpl
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository
import mobile.android.tribun.subscription.data.repository.SubscriptionRepositoryImpl

/**
 * Binds each repository interface the ViewModels take to its implementation; none is scoped, so
 * every injection builds a new repository over the cached APIs.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule {

    /**
     * The parameter type must be a subtype of the return type, and a second binding for
     * AppRepository in the same component fails the build as a duplicate.
     */
    @Binds
    abstract fun bindAppRepository(impl: AppRepositoryImpl): AppRepository

    @Binds
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

    @Binds
    abstract fun bindDetailNewsRepository(impl: DetailNewsRepositoryImpl): DetailNewsRepository

    @Binds
    abstract fun bindNewsRepository(impl: NewsRepositoryImpl): NewsRepository

    @Binds
    abstract fun bindConfigurationRepository(impl: ConfigurationRepositoryImpl): ConfigurationRepository

    @Binds
    abstract fun bindTopicRepository(impl: TopicRepositoryImpl): TopicRepository

    @Binds
    abstract fun bindPlaylistRepository(impl: PlaylistRepositoryImpl): PlaylistRepository

    /**
     * SubscriptionRepositoryImpl sits in the subscription feature's data package; its own
     * dependencies are resolved through its constructor, not here.
     */
    @Binds
    abstract fun bindSubscriptionRepository(impl: SubscriptionRepositoryImpl): SubscriptionRepository

    /**
     * FCM and Gede put the interface in a domain package and the implementation in a data package;
     * these bindings are what join the two layers.
     */
    @Binds
    abstract fun bindFcmRepository(impl: FCMRepositoryImpl): FCMRepository

    @Binds
    abstract fun bindGedeRepository(impl: GedeRepositoryImpl): GedeRepository
}
