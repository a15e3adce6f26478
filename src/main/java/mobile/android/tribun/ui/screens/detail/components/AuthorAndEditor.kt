/*
 * Shows an article's author and editor credits in a padded column, one line each, with a bold
 * label followed by the name in regular weight. A credit whose string is empty is left out, so the
 * column can show both lines, one, or neither.
 */
package mobile.android.tribun.ui.screens.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

@Composable
fun AuthorAndEditor(author: String, editor:String) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
        // Together with the 10dp vertical padding, this puts 20dp above the first credit line.
        Spacer(modifier = Modifier.height(10.dp))
        // With both strings empty, the padding and spacer still take space, so the column is never
        // zero height.
        if (author.isNotEmpty()) {
            Text(
                text = buildAnnotatedString {
                    // Both spans share color and size, so only the weight sets the label apart
                    // from the name.
                    withStyle(style = SpanStyle(color = blackSubtitle, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                        append("Penulis: ")
                    }
                    withStyle(style = SpanStyle(color = blackSubtitle, fontSize = 16.sp)) {
                        append(author)
                    }
                },
                textAlign = TextAlign.Start
            )
        }
        // This is checked separately from the author, so the editor line can appear alone.
        if (editor.isNotEmpty()) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = blackSubtitle, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                        append("Editor: ")
                    }
                    withStyle(style = SpanStyle(color = blackSubtitle, fontSize = 16.sp)) {
                        append(editor)
                    }
                },
                textAlign = TextAlign.Start
            )
        }
    }
}
