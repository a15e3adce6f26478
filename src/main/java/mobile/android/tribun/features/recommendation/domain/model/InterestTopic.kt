/*
 * Holds one interest topic offered for selection, with its current selection state.
 */
package mobile.android.tribun.features.recommendation.domain.model

data class InterestTopic(
    val title: String,
    val alias: String,
    val thumbnail: String,
    val isSelected: Boolean
)
