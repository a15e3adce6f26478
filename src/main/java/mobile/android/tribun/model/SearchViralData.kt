/*
 * Pairs nullable lists of viral news items and viral video items.
 */
package mobile.android.tribun.model

import mobile.android.tribun.model.nbsxtribunx.vod.Item

data class SearchViralData(
    val viralNews : List<NewsItem>?,
    val viralVideo : List<Item>?
)
