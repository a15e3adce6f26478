package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import mobile.android.tribun.model.detail_news.MultipleProduct

/**
 * The products of a "cta__widget__multiple" block as a horizontal row of cards; a tap on a card or
 * its button opens the product's shop link in the browser.
 */
@Composable
fun MultipleWidget(
    products: List<MultipleProduct>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        items(products) { product ->
            MultipleProductCard(
                product = product,
                onClick = { openLinkInBrowser(context, product.link) }
            )
        }
    }
}
