package mobile.android.tribun.features.news.domain.model

/**
 * Représente un article d'intérêt dans le domaine métier.
 *
 * @property id Identifiant unique de l'article.
 * @property site Nom du site ou de la source d'origine.
 * @property title Titre de l'article.
 * @property alias Identifiant textuel de l'article.
 * @property publishAt Date de publication (nullable).
 * @property url Lien vers l'article complet.
 * @property subtitle Sous-titre ou chapeau de l'article (nullable).
 * @property sectionTitle Rubrique ou catégorie de l'article (nullable).
 * @property photo URL de l'image principale (nullable).
 * @property thumb URL de la miniature de l'image (nullable).
 * @property introText Texte d'introduction pour prévisualisation (nullable).
 */
data class ArticleInterest(
    val id: Int,
    val site: String,
    val title: String,
    val alias: String,
    val publishAt: String?,
    val url: String,
    val subtitle: String?,
    val sectionTitle: String?,
    val photo: String?,
    val thumb: String?,
    val introText: String?
)
