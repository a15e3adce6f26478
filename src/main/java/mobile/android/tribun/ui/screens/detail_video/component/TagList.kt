/*
 * Renders a horizontally scrolling strip of pill-shaped tag cards on a white background, one per
 * Tagging, and reports a tap on a card to the caller with that card's item. TagList owns the lazy
 * row and passes each element plus the shared callback to CardTagging, which builds the clickable
 * card and its bold label.
 */
package mobile.android.tribun.ui.screens.detail_video.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mobile.android.tribun.model.Tagging
import mobile.android.tribun.shared.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun

@Composable
fun TagList(tagging: List<Tagging>, onItemClick: (Tagging) -> Unit = {}) {
    LazyRow(
        modifier = Modifier.background(Color.White),
    ) {
        // No key is given, so items are tracked by position in the list.
        items(tagging) { item ->
            CardTagging(item, onItemClick)
        }
    }
}

@Composable
fun CardTagging(item: Tagging, onClick: (Tagging) -> Unit = {}){
    // The click wrapper is remembered and keyed on both the callback and the item, so a new lambda
    // is built only when either changes rather than on every recomposition.
    Card(
        onClick = remember(onClick, item) { { onClick(item) } },
        modifier = Modifier.padding(5.dp),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = backgroundGrey
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ){
            // A null title shows "-".
            Text(
                text = item.title ?: "-",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(10.dp),
                color = blueTribun,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
