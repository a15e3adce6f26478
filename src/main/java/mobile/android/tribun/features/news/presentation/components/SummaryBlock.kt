/*
 * Summary content is either one HTML paragraph or an ordered or unordered list of HTML items.
 */
package mobile.android.tribun.features.news.presentation.components

internal sealed interface SummaryBlock {
    data class Paragraph(val html: String) : SummaryBlock
    data class ListBlock(val itemsHtml: List<String>, val ordered: Boolean) : SummaryBlock
}
