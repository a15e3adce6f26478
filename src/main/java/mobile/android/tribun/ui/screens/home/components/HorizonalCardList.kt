/*
 * Draws a white Material 3 card, with 20 dp of vertical padding, that holds no content.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HorizonalCardList() {
    // Padding is the first modifier in the chain, so it sits outside the card and adds space above
    // and below the white container rather than inside it.
    Card(
        modifier = Modifier.padding(vertical = 20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {}
}
