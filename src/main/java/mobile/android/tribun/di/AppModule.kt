/*
 * Supplies the app-wide objects that Hilt injects: preference stores, a Remote Config instance,
 * the Room news database with its pager, and implementations bound to repository, ads,
 * content-limit and navigator interfaces. Several providers feed others: DataPreference goes into
 * NotificationHandler, UserPreference into the comment, bookmark and user repositories,
 * FirebaseRemoteConfig into GoogleAdsProvider, and NewsDatabase into the news Pager. Every
 * provider is @Singleton-scoped, so within its component each object is built on first request and
 * then reused.
 */
package mobile.android.tribun.di

import android.content.Context

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.Room

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import mobile.android.tribun.App
import mobile.android.tribun.R
import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository
import mobile.android.tribun.core.repositories.comment.CommentRepository
import mobile.android.tribun.core.repositories.video.VodRepository
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.auth.remote.SSOApi
import mobile.android.tribun.data.auth.remote.SocialSSOApi
import mobile.android.tribun.data.auth.repository.UserRepositoryImpl
import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.model.NewsRemoteMediator
import mobile.android.tribun.model.local.HomeEntity
import mobile.android.tribun.model.local.NewsDatabase
import mobile.android.tribun.repositories.AppNavigatorImpl
import mobile.android.tribun.repositories.BookmarkRepositoryImpl
import mobile.android.tribun.repositories.CommentRepositoryImpl
import mobile.android.tribun.repositories.ContentLimitProvider
import mobile.android.tribun.repositories.VodRepositoryImpl
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.TribunJualBeliApi
import mobile.android.tribun.services.DorvaNoApi
import mobile.android.tribun.shared.ads.GoogleAdsProvider
import mobile.android.tribun.shared.fcm.NotificationHandler
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepositoryImpl
import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi
import mobile.android.tribun.tribun_me.data.service.TribunMeService

import nbs.nucleo.android_tribun_player.presentation.VideoDataRepository
import nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator

/**
 * Declared as an object, so Dagger can call its provider methods without creating a module
 * instance.
 */
@Module()
object AppModule {

    @Provides
    @Singleton
    fun provideNotifHandler(
        @ApplicationContext context: Context,
        dataPreference: DataPreference,
    ): NotificationHandler {
        // The same application context is passed twice, once cast to App. If the injected context
        // is not the App instance, the cast throws ClassCastException.
        return NotificationHandler(context as App, context, dataPreference)
    }

    @Provides
    @Singleton
    fun provideDataPref(@ApplicationContext appContext: Context): DataPreference {
        return DataPreference(appContext)
    }

    @Provides
    @Singleton
    fun provideTribunMePref(@ApplicationContext appContext: Context): NbsXTribunPreference {
        return NbsXTribunPreference(appContext)
    }

    @Provides
    @Singleton
    fun provideUserPref(
        @ApplicationContext appContext: Context,
        gson: Gson,
    ): UserPreference {
        return UserPreference(appContext, gson)
    }

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // A minimum fetch interval of zero lets every fetch() reach the Remote Config backend
        // instead of being answered from cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        // getInstance() returns the shared default instance. Both setters return Tasks that are
        // not awaited, so this method returns before the settings and the XML defaults are
        // applied.
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    @Provides
    @Singleton
    fun provideNewsDatabase(
        @ApplicationContext context: Context
    ): NewsDatabase {
        // Locking on the NewsDatabase class object serializes this builder with any other code
        // that synchronizes on the same class.
        synchronized(NewsDatabase::class.java) {
            // build() only configures Room, and news.db is opened on first DAO access. If the
            // schema version changes and no matching Migration exists,
            // fallbackToDestructiveMigration drops and recreates the tables, so cached news is
            // lost instead of the app crashing.
            return Room.databaseBuilder(
                context,
                NewsDatabase::class.java,
                "news.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    @Provides
    @Singleton
    fun provideNewsPager(
        @ApplicationContext context: Context,
        newsDatabase: NewsDatabase,
        dorvaNoApi: DorvaNoApi
    ): Pager<Int, HomeEntity> {
        // Rows are read from Room in pages of 20. Paging calls NewsRemoteMediator at the list's
        // ends and on refresh, and the mediator fills newsDatabase from DorvaNoApi. The factory
        // must return a new PagingSource on each call, because Room invalidates the current source
        // when its tables change and Paging then asks for a fresh one.
        return Pager(
            config = PagingConfig(pageSize = 20),
            remoteMediator = NewsRemoteMediator(
                newsDatabase,
                dorvaNoApi,
                context
            ),
            pagingSourceFactory = { newsDatabase.homeDao().pagingSource() }
        )
    }

    @Provides
    @Singleton
    fun provideCommentRepository(
        newDorvaNoApi: NewDorvaNoApi,
        ssoApi: SSOApi,
        userPreference: UserPreference
    ): CommentRepository {
        // Comments go through NewDorvaNoApi, with SSOApi and UserPreference passed alongside.
        return CommentRepositoryImpl(newDorvaNoApi, ssoApi, userPreference)
    }

    @Provides
    @Singleton
    fun provideBookmarkRepository(
        userPreference: UserPreference,
        gson: Gson
    ): BookmarkRepository {
        return BookmarkRepositoryImpl(userPreference, gson)
    }

    @Provides
    @Singleton
    fun provideUserRepository(
        @ApplicationContext context: Context,
        ssoApi: SSOApi,
        socialSSOApi: SocialSSOApi,
        dorvaNoApi: NewDorvaNoApi,
        tjbApi: TribunJualBeliApi,
        cenderalokaApi: CenderalokaApi,
        tribunMeApi: TribunMeService,
        nbsXTribunPreference: NbsXTribunPreference,
        userPreference: UserPreference
    ): UserRepository {
        // The injected context is not handed on: the repository is built only from the six APIs
        // and the two preference stores.
        return UserRepositoryImpl(
            ssoApi,
            socialSSOApi,
            dorvaNoApi,
            tjbApi,
            cenderalokaApi,
            tribunMeApi,
            nbsXTribunPreference,
            userPreference
        )
    }

    @Provides
    @Singleton
    fun provideAuthRepository(
        @ApplicationContext context: Context,
        tribunMeApi: TribunMeService,
        authNBSXDorvaNoApi: AuthNBSxDorvanoApi
    ): AuthRepository {
        // Named arguments bind each API to its matching constructor parameter, even though both
        // parameters are service types.
        return AuthRepositoryImpl(
            tribunMeApi = tribunMeApi,
            authNBSXDorvaNoApi = authNBSXDorvaNoApi
        )
    }

    @Provides
    @Singleton
    fun provideAdsProvider(
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): AdsProvider {
        // The player module's AdsProvider is backed by GoogleAdsProvider, which reads the
        // singleton Remote Config configured above.
        return GoogleAdsProvider(firebaseRemoteConfig)
    }

    @Provides
    @Singleton
    fun provideContentLimitProvider(): LimitContent {
        // ContentLimitProvider takes no dependencies, so a single instance serves every
        // LimitContent injection.
        return ContentLimitProvider()
    }

    @Provides
    @Singleton
    fun provideAppNavigatorImpl(
        videoDataRepository: VideoDataRepository
    ): AppNavigator {
        // Binds the player module's AppNavigator interface to AppNavigatorImpl, built over the
        // injected VideoDataRepository.
        return AppNavigatorImpl(videoDataRepository)
    }

    @Provides
    @Singleton
    fun provideVodRepository(
        nbsxDorvanoApi: NBSxDorvanoApi,
    ): VodRepository {
        // VodRepository calls go only through NBSxDorvanoApi.
        return VodRepositoryImpl(nbsxDorvanoApi)
    }
}
