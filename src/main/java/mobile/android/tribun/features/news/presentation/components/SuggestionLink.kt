/*
 * Renders one parsed HTML paragraph either as ordinary paragraph text or as a grey suggestion box
 * that shows its span.more summary followed by its anchor text. A tap on the box is matched to the
 * URL annotation at the tapped character, and that href is passed to onLinkClick.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.TribunLinkNews as tribunLinkNews
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Composable
fun SuggestionLink(paragraph: Element?, fontSize: TextUnit, onLinkClick: (String) -> Unit){
    // Holds every anchor under the paragraph; this is null only when paragraph is null, and may
    // otherwise be an empty selection.
    val link: Elements? = paragraph?.select("a")
    val summary = paragraph?.select("span.more")?.text() ?: ""
    // Plain rendering is chosen only when there is no span.more text but the paragraph has visible
    // text; a null or blank paragraph still takes the box branch with an empty summary.
    if (summary.isEmpty() && (paragraph?.text() ?: "").isNotEmpty()){
        ParagraphText(paragraph = paragraph?.html().orEmpty(), fontSize = fontSize)
    }else {
        val annotatedText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = blackSubtitle,
                    fontSize = fontSize,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // The trailing space keeps the summary apart from the link text that follows.
                append("$summary ")
            }
            link?.let {
                // Elements.attr gives the href of the first matched anchor that has one, while
                // text below joins the text of all anchors, so several anchors share one target.
                pushStringAnnotation(
                    tag = "URL",
                    annotation = link.attr("href")
                )

                withStyle(
                    SpanStyle(
                        color = tribunLinkNews,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    )
                ) {
                    append(link.text())
                }
                // Ends the annotation here so that it covers only the link text.
                pop()
            }
        }
        Box(
            modifier = Modifier
                .background(TribunColor.backgroundGrey)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Line height scales with font size; for example, 16sp gives 20.8sp.
            ClickableText(
                text = annotatedText,
                style = TextStyle(lineHeight = (fontSize * 1.3f)),
                onClick = { offset ->
                    annotatedText.getStringAnnotations(
                        "URL",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let { annotation ->
                        onLinkClick(annotation.item)
                    }
                }
            )
        }
    }
}
