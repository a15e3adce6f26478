/*
 * Renders each direct child of a list element as its own bullet-prefixed line in the body size,
 * and renders nothing for a null element.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import org.jsoup.nodes.Element

@Composable
fun ParagraphList(element: Element?,
                  fontSize : TextUnit,
) {
    // Only direct children get bullets, and text() includes all descendant text, so a nested
    // list's items join their parent item's line.
    element?.children()?.forEach {
        Text(
            text = " \u2022 ${it.text()}",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = blackSubtitle,
                fontSize = fontSize,
                lineHeight = 1.4.em,
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}
