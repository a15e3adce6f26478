/*
 * Turns a jsoup Element into a styled summary card. buildSummaryModelFrom splits the element into
 * optional header HTML and an ordered list of paragraph and list blocks, and SummaryArticleBox
 * draws them inside a rounded gradient box with a blue stripe on the left. All text goes through
 * HtmlInlineText with the same link color and onLinkClick callback, so links behave the same in
 * the header, paragraphs and list items. Blocks are spaced 7dp apart, with no gap after the last
 * line.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import mobile.android.tribun.shared.common.utils.sanitizeInlineHtml
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * fontSize is the body size; the header and list markers use fontSize times titleScale.
 */
@Composable
fun SummaryArticleBox(
    element: Element,
    onLinkClick: (String) -> Unit,
    fontSize: TextUnit,
    titleScale: Float = 1.125f // +12.5%
) {
    // Keyed on element, so the HTML is parsed again only when a different element arrives; a new
    // fontSize alone does not parse it again.
    val model = remember(element) { buildSummaryModelFrom(element) }

    // градиент фона
    val bgGradient = remember {
        // Fades from light blue at the left edge to white; it has no key, so it is built once and
        // kept across recompositions.
        Brush.horizontalGradient(listOf(Color(0xFFE8F1FF), Color(0xFFFFFFFF)))
    }

    val stripeWidth = 5.dp
    val accentBlue = Color(0xFF016FBA)

    // For example, 16.sp with the default scale gives 18.sp.
    val headSize = fontSize * titleScale

    // Modifier order matters: the first padding is an outer margin, clip rounds everything after
    // it, and the stripe is drawn over the gradient at the left edge. The inner start padding of
    // 20dp leaves 15dp between the 5dp stripe and the text.
    Column(
        modifier = Modifier
            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 20.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(bgGradient)
            .drawBehind {
                // фикс цвет сбоку внутрь
                drawRect(
                    color = accentBlue,
                    size = Size(stripeWidth.toPx(), size.height),
                )
            }
            .semantics(mergeDescendants = false) { }
            .padding(start = 20.dp, top = 15.dp, end = 15.dp, bottom = 15.dp)
    ) {

        // When no header was found, the model holds an empty string, so nothing is drawn and no
        // 10dp gap is left.
        if (model.headerHtml.isNotBlank()) {
            HtmlInlineText(
                html = model.headerHtml,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color(0xFF014C8C),
                    fontSize = headSize,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 1.4.em,
                ),
                linkColor = accentBlue,
                onLinkClick = onLinkClick,
                modifier = Modifier.padding(bottom = 10.dp)
            )
        }

        model.blocks.forEachIndexed { index, block ->
            when (block) {
                is SummaryBlock.Paragraph -> {
                    // Only the last block drops its bottom padding, so the card's own 15dp padding
                    // is the only space at the bottom.
                    HtmlInlineText(
                        html = block.html,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = blackSubtitle,
                            fontSize = fontSize,
                            lineHeight = 1.4.em,
                        ),
                        linkColor = accentBlue,
                        onLinkClick = onLinkClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = if (index == model.blocks.lastIndex) 0.dp else 7.dp)
                    )
                }

                is SummaryBlock.ListBlock -> {
                    // The gap is 0 only for the final item of a list that is also the final block.
                    // For three items in a last list, items 0 and 1 get 7dp and item 2 gets 0.
                    block.itemsHtml.forEachIndexed { i, item ->
                        val bottom =
                            if (i == block.itemsHtml.lastIndex && index == model.blocks.lastIndex) 0.dp else 7.dp

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = bottom),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Numbering starts at 1 in every list, whatever the source list
                            // states.
                            val marker = if (block.ordered) "${i + 1}." else "•"
                            Text(
                                text = marker,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = blackSubtitle,
                                    fontSize = headSize,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 1.4.em,
                                )
                            )
                            Spacer(Modifier.width(6.dp))

                            // weight(1f) gives the item the width left after the marker, so long
                            // text wraps beside the marker instead of pushing it aside.
                            HtmlInlineText(
                                html = item,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = blackSubtitle,
                                    fontSize = fontSize,
                                    lineHeight = 1.4.em,
                                ),
                                linkColor = accentBlue,
                                onLinkClick = onLinkClick,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        }
    }
}

private fun buildSummaryModelFrom(container: Element): SummaryModel {
    // selectFirst also checks the container itself. Only the inner HTML of the first match is
    // used, and no match gives an empty string.
    val headerHtml = container.selectFirst("strong.summary-head")?.html().orEmpty()

    // The element is cloned, so removing header nodes does not change the caller's element, which
    // is also the remember key. Every match is removed from the body, not just the first one used
    // as the header.
    val bodyRoot = container.clone().apply {
        select("strong.summary-head").forEach { it.remove() }
    }

    val blocks = mutableListOf<SummaryBlock>()

    // Only direct child nodes are walked, in order. Markup deeper down stays inside the HTML of
    // its top-level child.
    bodyRoot.childNodes().forEach { node ->
        when (node) {
            is TextNode -> {
                val t = node.text().sanitizeInlineHtml()
                // Text that sanitizeInlineHtml leaves empty adds no paragraph.
                if (t.isNotEmpty()) blocks += SummaryBlock.Paragraph(t)
            }

            is Element -> {
                // Tag names are lowercased, so BR, UL and OL match too. A br adds no block.
                when (node.tagName().lowercase()) {
                    "br" -> Unit

                    "ul", "ol" -> {
                        // "> li" takes only direct items, so a nested list stays inside its parent
                        // item's HTML.
                        val items = node.select("> li")
                            .map { it.html().sanitizeInlineHtml() }
                            .filter { it.isNotEmpty() }
                        // A list with no non-empty items is dropped completely.
                        if (items.isNotEmpty()) {
                            blocks += SummaryBlock.ListBlock(
                                itemsHtml = items,
                                ordered = node.tagName().lowercase() == "ol"
                            )
                        }
                    }

                    else -> {
                        // Any other element becomes one paragraph of its inner HTML, so the
                        // element's own tag and attributes are not kept.
                        val html = node.html().sanitizeInlineHtml()
                        if (html.isNotEmpty()) blocks += SummaryBlock.Paragraph(html)
                    }
                }
            }
        }
    }

    return SummaryModel(headerHtml = headerHtml, blocks = blocks)
}
