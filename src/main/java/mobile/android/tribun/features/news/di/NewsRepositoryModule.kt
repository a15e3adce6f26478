package mobile.android.tribun.features.news.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import mobile.android.tribun.features.news.data.repository.ArticleRepositoryImpl
import mobile.android.tribun.features.news.domain.repository.ArticleRepository

/**
 * Module Hilt pour la liaison des repositories liés aux actualités.
 *
 * Ce module abstrait permet de fournir l'implémentation concrète du
 * [ArticleRepository] à partir de l'implémentation [ArticleRepositoryImpl].
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NewsRepositoryModule {

    /**
     * Lie l'implémentation [ArticleRepositoryImpl] à l'interface [ArticleRepository].
     *
     * @param impl Implémentation concrète du repository d'articles.
     * @return Le même objet mais typé comme [ArticleRepository] pour l'injection.
     */
    @Binds
    abstract fun bindArticleRepository(impl: ArticleRepositoryImpl): ArticleRepository
}
