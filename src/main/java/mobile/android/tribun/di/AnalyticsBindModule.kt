/*
 * Tells Hilt which class to build when the singleton graph asks for MixpanelManager,
 * JixieRepository or OvalTrackerRepository. Each binding is only an alias, so each
 * implementation's own injectable constructor and scope decide how it is made.
 */
package mobile.android.tribun.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import mobile.android.tribun.data.jixie.repository.JixieRepositoryImpl
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepository
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepositoryImpl
import mobile.android.tribun.domain.jixie.repository.JixieRepository
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManager
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManagerImpl

/** The analytics interfaces AnalyticsModule.provideAnalyticsTracker takes, bound to their implementations. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsBindModule {

    @Binds
    abstract fun bindMixpanelManager(impl: MixpanelManagerImpl): MixpanelManager

    @Binds
    abstract fun bindJixieRepository(impl: JixieRepositoryImpl): JixieRepository

    @Binds
    abstract fun bindOvalTrackerRepository(impl: OvalTrackerRepositoryImpl): OvalTrackerRepository
}
