/*
 * Renders taggings as a horizontally scrolling row of pill-shaped cards, one per Tagging, with
 * clicks passed back as the tapped item. TagList lays out the row and spacing, and CardTagging
 * draws each pill.
 */
package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mobile.android.tribun.core.domain.model.Tagging
import mobile.android.tribun.tribunkit.themes.TribunColor

/**
 * The default onItemClick does nothing, so callers that only display tags can omit it.
 */
@Composable
fun TagList(taggings: List<Tagging>, onItemClick: (Tagging) -> Unit = {}) {
    LazyRow(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // The index lets the spacer go only between items. For three tags you get two 8dp gaps and
        // no trailing gap, so the end inset stays at exactly 16dp.
        itemsIndexed(taggings) { index, item ->
            CardTagging(item, onItemClick)
            if(index != taggings.lastIndex) Spacer(Modifier.width(8.dp))
        }
    }
}

@Composable
fun CardTagging(item: Tagging, onClick: (Tagging) -> Unit = {}) {
    // CircleShape on a card wider than tall rounds both ends into a pill. Zero elevation leaves
    // the 1dp border as its only outline.
    Card(
        onClick = { onClick(item) },
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF9F9FA),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
        ),
        border = BorderStroke(1.dp, TribunColor.BorderGray)
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // A null title shows "-" instead, so the pill never collapses to bare padding.
            Text(
                item.title ?: "-",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF0967B2),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
