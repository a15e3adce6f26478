package mobile.android.tribun.features.news.domain.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.domain.model.ArticleInterestFeed
import mobile.android.tribun.features.news.domain.model.SectionSelected
import mobile.android.tribun.shared.common.Resource

/**
 * Interface repository pour la gestion des articles.
 *
 * Elle définit les opérations disponibles pour la récupération
 * des articles, avec support de la pagination.
 */
interface ArticleRepository {

    /**
     * Récupère une page d'articles.
     *
     * @param page Le numéro de la page à récupérer.
     * @param size Le nombre d'articles par page.
     * @return Une ressource contenant un objet [ArticleInterestFeed] si succès,
     *         ou une erreur si l'opération échoue.
     */
    suspend fun fetchInterestArticles(
        page: Int,
        size: Int
    ): Resource<ArticleInterestFeed>
    /**
     * Récupère les articles "d'intérêt", avec une stratégie Paging 3 qui peut être filtrée par alias.
     *
     * @param alias Alias de la section
     * @param filter Filtre
     * @param onSections Appelé avec la liste des sections reçues
     * @return Flux PagingData d’objets [ArticleInterest].
     */
    fun fetchInterestArticlesPaging(
        alias: String?,
        filter: String?,
        onSections: (List<SectionSelected>) -> Unit = {}
    ): Flow<PagingData<ArticleInterest>>
}
