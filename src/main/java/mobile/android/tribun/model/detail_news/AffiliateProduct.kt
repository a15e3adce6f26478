/*
 * Product card data: image URL, title and the platforms offering it.
 */
package mobile.android.tribun.model.detail_news

data class AffiliateProduct(
    val imageUrl: String,
    val title: String,
    val platforms: List<AffiliatePlatform>
)
