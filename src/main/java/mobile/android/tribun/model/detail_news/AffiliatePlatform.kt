/*
 * One store offer for a product: name, price text, link and Compose colour.
 */
package mobile.android.tribun.model.detail_news

import androidx.compose.ui.graphics.Color

data class AffiliatePlatform(
    val name: String,
    val price: String,
    val link: String,
    val color: Color
)
