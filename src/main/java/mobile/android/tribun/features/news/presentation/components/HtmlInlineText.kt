/*
 * Renders an HTML fragment as native Compose text, with bold for `b`/`strong` and underlined,
 * tappable links for `a`. The parser walks the jsoup body tree recursively into one
 * AnnotatedString builder, passing a TextStyle down to child nodes, and tags each link's character
 * range with a "URL" string annotation. The composable remembers the parsed result and keeps the
 * latest text layout from onTextLayout. On a tap, it converts the position to a character offset,
 * looks up a "URL" annotation there, and passes its href to onLinkClick.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Лёгкий рендер фрагмента контента: поддержка `<b>` и `<a href>`.
 * Без WebView — работаем нативным [BasicText] с [AnnotatedString], клики ищутся
 * через [TextLayoutResult.getOffsetForPosition] и [AnnotatedString.Range].
 *
 * Поддерживаемые теги: `b`, `strong` (bold), `a` (кликабельная ссылка). Остальные
 * теги рендерятся как обычный текст без обработки.
 */
@Composable
fun HtmlInlineText(
    html: String,
    style: TextStyle,
    linkColor: Color,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The HTML is parsed again only when html, style or linkColor change. Other recompositions
    // reuse the cached string.
    val annotated = remember(html, style, linkColor) {
        parseHtmlToAnnotatedString(html = html, base = style, linkColor = linkColor)
    }
    // This is null until the first layout pass, so taps that arrive before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    BasicText(
        text = annotated,
        modifier = modifier.pointerInput(annotated) {
            detectTapGestures { pos ->
                val result = layoutResult.value ?: return@detectTapGestures
                val offset = result.getOffsetForPosition(pos)
                // This queries a zero-width range at the tapped offset. If several links match,
                // only the first one is used.
                val hit = annotated.getStringAnnotations(tag = "URL", start = offset, end = offset)
                hit.firstOrNull()?.let { onLinkClick(it.item) }
            }
        },
        style = style,
        onTextLayout = { layoutResult.value = it },
    )
}

private fun parseHtmlToAnnotatedString(
    html: String,
    base: TextStyle,
    linkColor: Color,
): AnnotatedString {
    // parseBodyFragment wraps the fragment in a body, so loose top-level text and tags both end up
    // as children of body().
    val doc = Jsoup.parseBodyFragment(html)
    return AnnotatedString.Builder().apply {
        doc.body().childNodes().forEach { walk(this, it, base, linkColor) }
    }.toAnnotatedString()
}

private fun walk(builder: AnnotatedString.Builder, node: Node, style: TextStyle, linkColor: Color) {
    when (node) {
        is TextNode -> {
            val text = node.text()
            // Whitespace-only text nodes are kept, so a lone space between tags still appears
            // in the output.
            if (text.isNotEmpty()) {
                // The span copies the inherited style, so text inside `b` or `strong` gets
                // FontWeight.Bold here. For example, "<b>Hi</b>" gives "Hi" with a bold span.
                builder.pushStyle(
                    SpanStyle(
                        color = style.color,
                        fontSize = style.fontSize,
                        fontWeight = style.fontWeight,
                        fontStyle = style.fontStyle,
                        textDecoration = style.textDecoration,
                    ),
                )
                builder.append(text)
                builder.pop()
            }
        }
        is Element -> {
            val name = node.normalName()
            // Tags other than `b`, `strong` and `a` pass the style through unchanged, so only
            // their text content is rendered.
            val newStyle = when (name) {
                "b", "strong" -> style.copy(fontWeight = FontWeight.Bold)
                else -> style
            }
            if (name == "a") {
                val href = node.attr("href")
                // For "see <a href=x>here</a>", startIdx is 4 and endIdx is 8, so the annotation
                // covers "here".
                val startIdx = builder.length
                builder.pushStyle(
                    SpanStyle(
                        color = linkColor,
                        textDecoration = TextDecoration.Underline,
                    ),
                )
                // Setting Color.Unspecified keeps the inner text spans from overriding linkColor
                // with the inherited text color.
                node.childNodes().forEach { walk(builder, it, newStyle.copy(color = Color.Unspecified), linkColor) }
                builder.pop()
                val endIdx = builder.length
                // A link with a blank href, or one with no text, is still styled but gets no
                // annotation, so tapping it does nothing.
                if (href.isNotBlank() && endIdx > startIdx) {
                    builder.addStringAnnotation(tag = "URL", annotation = href, start = startIdx, end = endIdx)
                }
            } else {
                node.childNodes().forEach { walk(builder, it, newStyle, linkColor) }
            }
        }
    }
}
