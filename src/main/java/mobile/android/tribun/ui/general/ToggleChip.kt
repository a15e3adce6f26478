/*
 * Draws a category chip whose colors follow the selection flag passed in by the caller. A tap
 * hands the category to both callbacks, selection change first and search second. The chip holds
 * no state of its own, so it only changes look when the caller passes a new isSelected.
 */
package mobile.android.tribun.ui.general

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ToggleChip(
    category: String,
    isSelected: Boolean = false,
    onSelectToggleChanged: (String) -> Unit,
    onExecuteSearch: (String) -> Unit,
) {

    Surface(
        modifier = Modifier
            .padding(end = 8.dp),
        shape = MaterialTheme.shapes.large,
        color = if (isSelected) MaterialTheme.colorScheme.primary else Color.White,
        shadowElevation = 4.dp
    ) {
        // toggleable reports the flipped value, but that value is ignored; only the category is
        // passed on, so the caller decides what selection means.
        Row(
            modifier = Modifier.toggleable(
                value = isSelected,
                onValueChange = {
                    onSelectToggleChanged(category)
                    onExecuteSearch(category)
                }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Text color inverts with the surface: white on primary when selected, grey on white
            // otherwise.
            Text(
                text = category,
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = if (isSelected) Color.White else Color(0xFFA0A4A8)
            )
        }
    }
}
