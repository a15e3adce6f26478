/*
 * A summary is header HTML followed by its content blocks in order.
 */
package mobile.android.tribun.features.news.presentation.components

internal data class SummaryModel(
    val headerHtml: String,
    val blocks: List<SummaryBlock>
)
