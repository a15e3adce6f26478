package mobile.android.tribun.features.news.domain.model

/**
 * Représente une section d'articles sélectionnée.
 *
 * @property title Titre de la section.
 * @property alias Alias textuel identifiant la section.
 */
data class SectionSelected(
    val title: String,
    val alias: String
)
