/*
 * Shows trending tags as a horizontally scrolling row of suggestion chips, each labelled "#" plus
 * the tag title in bold blue. The caller's modifier gets 8dp horizontal padding, and tapping a
 * chip only logs its title.
 */
package mobile.android.tribun.ui.general.read

import android.util.Log
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.model.TrendingTag

@Composable
fun WidTags(
    lsTag : List<TrendingTag>,
    modifier: Modifier = Modifier
) {
    LazyRow(modifier = modifier.padding(horizontal = 8.dp)) {
        // Each TrendingTag becomes one lazy item holding its chip and a spacer; an empty list
        // draws nothing.
        items(lsTag) {
            SuggestionChip(
                onClick = {
                    Log.d("TAG", "isi " + it.title)
                },
                label = {
                Text(text = "#" + it.title, style = TextStyle(
                    color = Color(0xFF0066B3),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                ))})
            // Comes after every chip, the last one included, so the row ends with a 16dp gap.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
