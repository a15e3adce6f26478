/*
 * Turns a parsed HTML element into a product card. extractAffiliateProduct reads the image, title
 * and shop list out of the element, and the composable lays them out as an image on the left with
 * a column of title and shop buttons on the right. extractAffiliateProduct runs each time this
 * function composes, so the card reflects the element it is given at that moment. Each button
 * opens its own shop link through openLinkInBrowser with the current context, and nothing is
 * reported back to the caller.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import org.jsoup.nodes.Element

/**
 * An "affiliate__widget" block: the product image and name, then one button per shop in the shop's
 * colour with its price. A block extractAffiliateProduct cannot read draws nothing.
 */
@Composable
fun ParagraphAffiliateWidget(element: Element?) {
    // Both early returns happen before any composable is called, so a missing or unreadable
    // element takes no space in the layout.
    if (element == null) return
    val product = extractAffiliateProduct(element) ?: return
    // The image request and every shop button's browser call share this context.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is a fixed 96dp square cropped to fit; the placeholder shows while it
            // loads and the broken drawable shows if the URL fails.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(product.imageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .crossfade(true)
                    .build(),
                contentDescription = product.title,
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(4.dp)),
                error = painterResource(id = R.drawable.broken),
                contentScale = ContentScale.Crop,
            )
            // fillMaxWidth here takes only the width left over after the image and this column's
            // 8dp start padding.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = product.title,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // There is one full-width 32dp button per platform, in list order, and an empty
                // list leaves just the image and title. Each button's background comes from its
                // platform, while the label is always white.
                product.platforms.forEach { platform ->
                    Button(
                        onClick = { openLinkInBrowser(context, platform.link) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(32.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = platform.color),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        // Name and price are joined with one space, so a name Shop with price Rp
                        // 50.000 becomes Shop Rp 50.000, and the label is cut to one line.
                        Text(
                            text = "${platform.name} ${platform.price}",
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
    }
}
