/*
 * Turns a parsed HTML element into products with extractMultipleProducts and shows them in
 * MultipleWidget with vertical padding; it renders nothing when the element is null or yields no
 * products.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jsoup.nodes.Element

/**
 * Paragraph multiple products, shown with [MultipleWidget].
 */
@Composable
fun ParagraphMultipleWidget(element: Element?) {
    if (element == null) return
    val products = extractMultipleProducts(element)
    if (products.isEmpty()) return
    MultipleWidget(
        products = products,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}
