/*
 * Renders a fixed-width, clickable card for one product entry: a rounded, cropped image loaded
 * asynchronously with Coil, above a colored button showing the platform and price. The card
 * surface and the button both call the same onClick lambda, so a tap on either runs the caller's
 * action.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.detail_news.MultipleProduct

@Composable
fun MultipleProductCard(
    product: MultipleProduct,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .width(width = 125.dp)
            .clickable {
                // Taps on the card outside the button land here. Taps on the button go to the
                // button's own onClick, which is the same lambda.
                onClick.invoke()
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The request is built from the current Context on each recomposition. The placeholder
            // shows while loading, and crossfade animates the switch to the loaded image.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(product.imageUrl)
                .placeholder(R.drawable.img_placeholder)
                .crossfade(true)
                .build()

            // If loading fails, the broken drawable is drawn instead. Crop fills the square and
            // trims whichever side overflows. The title also serves as the accessibility label.
            AsyncImage(
                model = imageRequest,
                contentDescription = product.title,
                modifier = Modifier
                    .size(125.dp)
                    .clip(RoundedCornerShape(4.dp)),
                error = painterResource(id = R.drawable.broken),
                contentScale = ContentScale.Crop,
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            // The background takes each product's platformColor, while the label below is always
            // white. Readability therefore depends on that color contrasting with white.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 36.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = product.platformColor
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // Platform and price are joined by one space, so "Shop" and "10.000" become "Shop
                // 10.000". A long result is cut with an ellipsis instead of wrapping, which keeps
                // it inside the 36.dp button height.
                Text(
                    text = "${product.platform} ${product.price}",
                    fontSize = 11.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
