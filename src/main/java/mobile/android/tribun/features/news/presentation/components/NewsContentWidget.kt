/*
 * Renders an article's HTML body as Compose content. NewsContentWidget removes runs of two or more
 * line breaks that directly follow an opening tag, parses the result with Jsoup, and splits each
 * top-level body child on "<br><br>". It rewrites "Baca:" links into "baca" paragraphs and keeps
 * one element per fragment. Each collected element is then routed by class or tag to a paragraph
 * composable, and a collapsible mode can limit output to the first item. The remaining helpers
 * turn affiliate widget markup into product models, parse a platform name and price from button
 * text, and open a URL with a view intent.
 */
package mobile.android.tribun.features.news.presentation.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.AffiliatePlatform
import mobile.android.tribun.model.detail_news.AffiliateProduct
import mobile.android.tribun.model.detail_news.MultipleProduct
import mobile.android.tribun.shared.common.utils.toEcommerceColor
import mobile.android.tribun.shared.common.utils.toSafeImageUrl
import mobile.android.tribun.shared.ui.theme.BlueTribun
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * A "chord gitar" content type renders the whole parsed body as chord data and ignores collapsing;
 * every other type goes through the fragment list below.
 */
@Composable
fun NewsContentWidget(
    appState: DorvanoAppState,
    htmlString: String,
    contentType: String?,
    fontSize: TextUnit = 16.sp,
    onLinkClick: (String) -> Unit,
    isCollapsible: Boolean = false,
    onExtendArticle: (Boolean) -> Unit = {}
) {
    // Group 2 needs at least two breaks, so "<p> <br><br>Teks" becomes "<p>Teks" while
    // "<p><br>Teks" is left unchanged.
    val modifiedHtml = htmlString.replace(
        "(<[a-zA-Z][a-zA-Z0-9]*\\b[^>]*>)(\\s*(<br\\s*/?>\\s*){2,})".toRegex(RegexOption.IGNORE_CASE)) {
        it.groupValues[1]
    }
    val jsoupDoc = Jsoup.parse(modifiedHtml)
    // If there is no body, nothing is collected and the Column below stays empty.
    val parsedHtml = jsoupDoc.selectFirst("body")

    val processedElements = arrayListOf<Element>()
    // The match is literal: title must come before href, both double-quoted, and the link text
    // cannot contain tags.
    val readAlsoLinkRegex =
            "<strong>Baca:\\s*<a\\s+title=\"([^\"]+)\"\\s+href=\"([^\"]+)\">([^<]+)</a>\\s*</strong>".toRegex()
    parsedHtml?.children()?.forEach { initBodyParagraph ->
        val paragraphbyParagraph = initBodyParagraph.outerHtml().split("<br><br>")
        paragraphbyParagraph.forEach { initParagraph ->
            var s = initParagraph.trim()
            // Fragments holding only whitespace or a non-breaking space produce no element.
            if (s.isEmpty() || s == "&nbsp;" || s == "\u00a0") return@forEach
            // For example, <strong>Baca: <a title="X" href="/y">Z</a></strong> becomes a p.baca
            // holding "Baca juga: " and a link to /y, which the "baca" branch below picks up.
            if (readAlsoLinkRegex.containsMatchIn(s)) s = s.replace(readAlsoLinkRegex) {
                val aTitle = it.groupValues[1]
                val aHref = it.groupValues[2]
                val aText = it.groupValues[3]
                "<p class=\"baca\"><strong><span class=\"more\">Baca juga: </span><a href=\"$aHref\" title=\"$aTitle\">$aText</a></strong>"
            }
            // Empty <p> tags with no children are skipped, and only the first remaining element of
            // the fragment is kept; its later siblings are not added.
            Jsoup.parse(s).selectFirst("body")?.let { body ->
                body.children().firstOrNull { it.tagName() != "p" || it.hasText() || it.children().isNotEmpty() }?.let { firstElement ->
                    // Jika div berisi table
                    if (firstElement.tagName() == "div") {
                        // The table can sit at any depth, but only the div's direct children are
                        // added, each as its own item, and the div itself is not.
                        val nestedTable = firstElement.selectFirst("table")
                        if (nestedTable != null) {
                            firstElement.children().forEach { nestedElement ->
                                processedElements.add(nestedElement)
                            }
                            return@let
                        }
                    }
                    processedElements.add(firstElement)
                }
            }
        }
    }
    // Survives recomposition; starts collapsed, so a collapsible widget first shows just one item.
    val isExtended = remember { mutableStateOf(false) }

    when (contentType?.lowercase()) {
        "chord gitar" -> {
            ParagraphDataChord(jsoupDoc.select("body").first(), fontSize)
        }
        else -> {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .animateContentSize(animationSpec = tween(500))
            ) {
                Column {
                    for (processTag in processedElements) {
                        // The first matching branch wins, so the order matters: for example, an
                        // element with class "baca" is a suggestion link even if it is also a
                        // heading or list.
                        when {

                            processTag.hasClass("baca") -> SuggestionLink(processTag, fontSize, onLinkClick)

                            // Because && binds tighter than ||, the two sides test the same
                            // condition: a blockquote with class summary-article.
                            processTag.`is`("blockquote.summary-article") || processTag.tagName() == "blockquote"
                                    && processTag.hasClass("summary-article") ->
                                SummaryArticleBox(
                                    processTag,
                                    onLinkClick,
                                    fontSize,
                                )

                            // hasWidgetClass also matches descendants and raw text, so the
                            // multiple-product check runs before the single affiliate check and
                            // before any tag checks.
                            processTag.hasWidgetClass("cta__widget__multiple") ->
                                ParagraphMultipleWidget(processTag)

                            processTag.hasWidgetClass("affiliate__widget") ->
                                ParagraphAffiliateWidget(processTag)

                            // Only the inner HTML is passed, without the wrapping element.
                            processTag.hasWidgetClass("awmview") ->
                                processTag.html().let { rawHtml ->
                                    AwmWidgetSection(rawHtml)
                                }

                            processTag .`is`("figure.op-interactive") ->{
                                ParagraphYouTubeEmbedVideo(processTag)
                            }
                            // handle figure (image) handle caption
                            processTag.`is`("figure.image") -> {
                                ParagraphFigureImage(appState,processTag, fontSize)
                            }
                            ///////////////// BEGIN Klasemen_art handle
                            processTag.`is`("div.klasemen_art") ->  ParagraphDataStandings(processTag)

                            processTag.`is`("ul") -> {
                                ParagraphList(processTag, fontSize)
                            }

                            // Handle headings
                            processTag.`is`("h1") -> ParagraphHeading(processTag.text(),1,fontSize)
                            processTag.`is`("h2") -> ParagraphHeading(processTag.text(),2,fontSize)
                            processTag.`is`("h3") -> ParagraphHeading(processTag.text(),3,fontSize)
                            processTag.`is`("h4") -> ParagraphHeading(processTag.text(),4,fontSize)
                            processTag.`is`("h5") -> ParagraphHeading(processTag.text(),5,fontSize)
                            processTag.`is`("h6") -> ParagraphHeading(processTag.text(),6,fontSize)
                            // True when any span inside the element (or the element itself, if it
                            // is a span) carries a data-chord attribute.
                            processTag.select("span").hasAttr("data-chord") -> {
                                ParagraphDataChord(processTag, fontSize)
                            }
                            // Tambahkan handling untuk table
                            processTag.tagName().equals("table", ignoreCase = true) -> {
                                ParagraphTable(processTag,fontSize)
                            }
                            else -> ParagraphText(paragraph = processTag.html(), fontSize = fontSize)
                        }
                        // While collapsed, only the first item is shown
                        if (isCollapsible && !isExtended.value) break
                    }
                }
            }

            // Clicking flips the local state and reports the new value through onExtendArticle;
            // the label and arrow follow that state.
            if (isCollapsible) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .clickable {
                                isExtended.value = !isExtended.value
                                onExtendArticle(isExtended.value)
                            }
                ) {
                    Text(
                        text = if (isExtended.value.not()) "Lihat Selengkapnya" else "Lihat Sedikit",
                        color = BlueTribun,
                        fontWeight = FontWeight.SemiBold
                    )
                    Icon(
                        imageVector = if (isExtended.value.not()) Icons.Default.ArrowDropDown else Icons.Default.ArrowDropUp,
                        contentDescription = "Arrow",
                        tint = BlueTribun
                    )
                }
            }
        }
    }
}
/**
 * Items without an image URL or a buy link are left out, and an item that throws while parsing is
 * skipped silently. If the img has no alt, a title is built from the CTA text: "Beli di Toko
 * Rp25,000" gives platform "Toko", price "Rp25,000" and title "Toko Product - Rp25,000".
 */
fun extractMultipleProducts(element: Element): List<MultipleProduct> {
    val products = mutableListOf<MultipleProduct>()

    element.select(".cws__item").forEach { item ->
        try {
            // Jsoup's Elements.attr returns the value from the first matching img that has the
            // attribute, or an empty string.
            val rawImage = item.select("img").attr("src")
            val safeImageUrl = rawImage.toSafeImageUrl()

            val ctaElement = item.select("a").first()
            // A missing anchor gives an empty link, which excludes the item at the check below.
            val buyUrl = ctaElement?.attr("href") ?: ""

            val ctaText = ctaElement?.text() ?: ""
            val (platformName, price) = ctaText.extractPlatformAndPrice()
            val alt = item.select("img").attr("alt")
            val productName = alt.ifEmpty { "$platformName Product - $price" }

            if (safeImageUrl.isNotEmpty() && buyUrl.isNotEmpty()) {
                products.add(
                    MultipleProduct(
                        imageUrl = safeImageUrl,
                        title = productName,
                        price = price,
                        platform = platformName,
                        link = buyUrl,
                        platformColor = platformName.toEcommerceColor()
                    )
                )
            }
        } catch (e: Exception) {
            // Skip items that fail to parse
        }
    }

    return products
}
/**
 * Returns null when there is no image, when no button has a non-empty href, or when parsing
 * throws. The title falls back from the h5 text to the image alt and then to "Product". Each
 * button's text gives its own platform name and price, so one product can list several shops.
 */
fun extractAffiliateProduct(element: Element): AffiliateProduct? {
    return try {
        val imageElement = element.select(".afw__img img").first()
        val imageUrl = imageElement?.attr("src")?.toSafeImageUrl() ?: return null

        val textElement = element.select(".afw__cta h5")
        val productName = textElement.text().takeIf { it.isNotEmpty() }
            ?: imageElement.attr("alt").takeIf { it.isNotEmpty() } ?: "Product"

        val platforms = element.select(".afw__button a").mapNotNull { buttonElement ->
            val buyUrl = buttonElement.attr("href")
            val ctaText = buttonElement.text()
            val (platformName, price) = ctaText.extractPlatformAndPrice()

            if (buyUrl.isNotEmpty()) {
                AffiliatePlatform(
                    name = platformName,
                    price = price,
                    link = buyUrl,
                    color = platformName.toEcommerceColor()
                )
            } else null
        }

        if (platforms.isNotEmpty()) {
            AffiliateProduct(
                imageUrl = imageUrl,
                title = productName,
                platforms = platforms
            )
        } else null
    } catch (e: Exception) {
        null
    }
}
/**
 * The last test searches the whole serialized element, so the keyword matches even inside an id,
 * another attribute or text; "awmview" inside an id still counts.
 */
fun Element.hasWidgetClass(keyword: String): Boolean {
    return hasClass(keyword) || select(".$keyword").isNotEmpty() || this.toString()
        .contains(keyword)
}
/**
 * The word directly before "Rp" becomes the platform name. "Beli di Toko Rp25,000" gives ("Toko",
 * "Rp25,000"). "Rp25.000" gives only "Rp25", because the dot stops the match. "Rp 25,000" has no
 * digit right after Rp, so the result is ("Unknown", "").
 */
fun String.extractPlatformAndPrice(): Pair<String, String> {
    val regex = "(\\w+)\\s+(Rp[\\d,]+)".toRegex()
    val match = regex.find(this)
    return if (match != null) {
        Pair(match.groupValues[1], match.groupValues[2])
    } else {
        Pair("Unknown", "")
    }
}
/**
 * Any failure from startActivity, such as no app able to open the URL, is printed and swallowed,
 * so the caller gets no signal that nothing opened.
 */
fun openLinkInBrowser(context: Context, url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
