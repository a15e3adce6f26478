/*
 * Renders one Tagging as a clickable pill-shaped chip with a grey fill, gray border and bold blue
 * title; a tap passes that same Tagging to onClick.
 */
package mobile.android.tribun.ui.screens.detail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import mobile.android.tribun.model.detail_news.Tagging
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray
import mobile.android.tribun.shared.ui.theme.GreyLight as greyLight

/**
 * The empty default onClick lets callers show the chip without handling taps; the card still
 * reacts to clicks visually.
 */
@Composable
fun TagNews(
    item: Tagging,
    onClick: (Tagging) -> Unit = {}
){

    // CircleShape rounds both ends fully at any label width, and this outer 5dp padding keeps gaps
    // between neighbouring chips.
    Card(
        onClick = { onClick(item) },
        modifier = Modifier
            .padding(5.dp),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = greyLight
        ),
        border = BorderStroke(1.dp, borderGray)
    ) {

        // Keeps the label centred vertically and horizontally inside the card.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null title shows a dash instead of nothing, and the inner 10dp padding sets the
            // chip's size around the text.
            Text(
                text = item.title ?: "-",
                modifier = Modifier
                    .padding(10.dp),
                color = blueTribun,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )

        }

    }

}
