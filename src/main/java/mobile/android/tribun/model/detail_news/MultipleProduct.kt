/*
 * One product offer: image, title, price text, link, and platform name with its Compose color.
 */
package mobile.android.tribun.model.detail_news

import androidx.compose.ui.graphics.Color

data class MultipleProduct(
    val imageUrl: String,
    val title: String,
    val price: String,
    val platform: String,
    val link: String,
    val platformColor: Color
)
