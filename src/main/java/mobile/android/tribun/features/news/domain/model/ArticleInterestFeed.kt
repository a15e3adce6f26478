package mobile.android.tribun.features.news.domain.model

/**
 * Représente le flux d'articles d'intérêt accompagné des sections sélectionnées.
 *
 * @property articles Liste des articles correspondant aux critères d'intérêt (nullable).
 * @property sections Liste des sections d'articles proposées ou sélectionnées (nullable).
 */
data class ArticleInterestFeed(
    val articles: List<ArticleInterest>?,
    val sections: List<SectionSelected>?
)
