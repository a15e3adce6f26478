/*
 * Shows writer and editor credits as two labeled rows, stacked in a column with 8 dp gaps. Both
 * values are optional and default to null, so the labels still render when a value is missing.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun WidAuthor(
    editor: String? = null,
    penulis: String? = null,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the column, not to the rows inside it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is semibold while the value beside it keeps the default style, so the two
            // read apart.
            Text(
                text = "Penulis:",
                style = TextStyle(fontWeight = FontWeight.SemiBold)
            )
            // A null penulis appears as blank text.
            Text(
                text = penulis.orEmpty()
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Editor:",
                style = TextStyle(fontWeight = FontWeight.SemiBold)
            )
            // As with penulis, a null editor appears as blank text.
            Text(
                text = editor.orEmpty()
            )
        }
    }
}
