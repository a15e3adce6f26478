package mobile.android.tribun.features.news.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import mobile.android.tribun.features.news.data.remote.NewsApi
import retrofit2.Retrofit

/**
 * Module Hilt pour la fonctionnalité de gestion des actualités.
 *
 * Ce module fournit l'interface réseau [NewsApi] en tant que dépendance singleton.
 */
@Module
@InstallIn(SingletonComponent::class)
object NewsModule {

    /**
     * Fournit une instance de l'API des actualités en tant que dépendance singleton.
     *
     * @param retrofit Instance Retrofit configurée pour communiquer avec l'API backend.
     * @return Une implémentation de l'interface [NewsApi] pour accéder aux endpoints liés aux actualités.
     */
    @Provides
    @Singleton
    fun provideNewsApi(retrofit: Retrofit): NewsApi {
        // Retrofit builds a proxy implementing every annotated method of NewsApi, which must be an
        // interface. @Singleton creates it once, so all injection sites share it.
        return retrofit.create(NewsApi::class.java)
    }
}
