/*
 * Parses an HTML fragment with Jsoup and maps fixed selectors to AwmWidget's fields, falling back
 * to an empty string or 0.0 when an element or attribute is missing; widget clicks open the url in
 * the browser through the current Context.
 */
package mobile.android.tribun.features.news.presentation.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import mobile.android.tribun.shared.common.utils.toSafeImageUrl
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

@Composable
fun AwmWidgetSection(htmlString: String) {
    val doc: Document = Jsoup.parse(htmlString)

    // Extract data from HTML
    val image: List<String> = doc.select("img").map { it.attr("src") }
        .filter { it.toSafeImageUrl().isNotBlank() }
    val title: String = doc.selectFirst("h4")?.text() ?: ""
    val rating: Double = doc.selectFirst(".awmstar")?.attr("data-rating")?.toDoubleOrNull() ?: 0.0
    val hotelTitle: String = doc.selectFirst(".awml")?.attr("title") ?: ""
    val linkAds: String = doc.select("a").firstOrNull()?.attr("href") ?: ""
    // Drops the first anchor's text up to and including the hotel name, e.g. "Hotel A Book now"
    // gives "Book now"; if the name does not occur, the whole text stays.
    val linkTitle: String = doc.select("a").firstOrNull()?.text()
        ?.substringAfter(hotelTitle)?.trim() ?: ""
    // Keeps the second anchor's text after its first colon, e.g. "Info: 3 km" gives "3 km".
    val awmInfo: String = doc.select("a").getOrNull(1)
        ?.text()?.substringAfter(":")?.trim()
        ?: ""

    val context: Context = LocalContext.current
    AwmWidget(
        images = image.orEmpty(),
        title = title,
        rating = rating,
        hotelTitle = hotelTitle,
        linkTitle = linkTitle,
        awmInfo = awmInfo,
        linkAds = linkAds,
        onClick =  {
                url ->
            openLinkInBrowser(context, url)
        },
    )
}
