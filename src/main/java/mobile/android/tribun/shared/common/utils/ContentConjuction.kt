/*
 * Splits article HTML into paragraph blocks with jsoup and classifies or extracts the embedded
 * media in a block. parseArticleByJSoup wraps figures and tables in p elements so that selecting
 * every p returns them as blocks, each kept as outer HTML plus plain text. resolvingViewContent
 * picks a view type for a block by testing selectors in a fixed order. The resolve helpers pull an
 * iframe or image URL, a caption, or a YouTube thumbnail URL out of a block.
 */
package mobile.android.tribun.shared.common.utils

import android.util.Log

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Deprecated(message = "This class just old solution to converting html become widget")
class ContentConjuction(private val rawArticle: String) {

    companion object {

        // View types: 0 text, 1 image, 2 youtube, 3 instagram, 4 twitter, 5 injected, 6 tiktok, 7 table
        fun resolvingViewContent(article: String): Int {
            // Checks run in a fixed priority: any .image element, then .baca, then the first
            // .op-interactive, then the first iframe, then any table, else 0. For example, a block
            // holding both an image and a table returns 1.
            val document: Document = Jsoup.parse(article)
            val elementImage = document.select(".image")
            if (!elementImage.isEmpty()) {
                return 1
            }
            val elementOpInjected = document.select(".baca")
            if (elementOpInjected.isNotEmpty()) {
                return 5
            }
            val elementWidget = document.select(".op-interactive")
            if (!elementWidget.isEmpty()) {
                // Only the first match's src is tested. absUrl gives empty text when src is
                // missing or relative, because no base URI is given, and an unmatched URL falls
                // through to the iframe check.
                val url = elementWidget.first().absUrl("src")
                if (url.contains("youtube")) {
                    return 2
                } else if (url.contains("instagram") || url.contains("twitter.com")) {
                    return 3
                } else if (url.contains("tiktok")) {
                    return 6
                }
            }
            val element = document.select("iframe")
            if (!element.isEmpty()) {
                val url = element.first().absUrl("src")
                if (url.contains("youtube")) {
                    return 2
                } else if (url.contains("instagram")) {
                    return 3
                } else if (url.contains("twitter.com")) {
                    return 4
                } else if (url.contains("tiktok")) {
                    return 6
                }
            }
            val elementTable = document.select("table")
            if (!elementTable.isEmpty()) {
                return 7
            }
            return 0
        }

        /**
         * Any exception while parsing or walking the document is logged and turns into a null
         * result; a document with no p elements gives an empty list.
         */
        fun parseArticleByJSoup(article: String?): List<ContentArticle>? {
            try {
                val result = mutableListOf<ContentArticle>()
                val doc = Jsoup.parse(article, "UTF-8")
                val elementImage: Elements = doc.select("figure")

                val countFigure: Int = elementImage.size
                // Wrapping each figure in a p makes the later select("p") return it as a block of
                // its own.
                for (i in 0 until countFigure) {
                    val currentElement = elementImage[i]
                    currentElement.wrap("<p></p>")
                }
                val elementTable: Elements = doc.select("table")
                val countTable: Int = elementTable.size
                var currentElementTable: Element
                for (i in 0 until countTable) {
                    currentElementTable = elementTable[i]
                    // The style is set before wrapping, so the table's outer HTML inside the new p
                    // already carries it.
                    currentElementTable.attr(
                        "style",
                        "width:100%; height:600; align:center;"
                    )
                    currentElementTable.wrap("<p></p>")
                }
                // Blocks come out in document order, each pairing the p's outer HTML (field p)
                // with its text (field value).
                val elementP: Elements = doc.select("p")
                for (element: Element? in elementP) {
                    val rawText = element?.text()
                    val rawHtml = element?.outerHtml()
                    result.add(ContentArticle(rawHtml, rawText))
                }
                return result
            } catch (e: Exception) {
                Log.d("ERROR", "ERROR " + e.message)
                return null
            }
        }

        /**
         * Walks every iframe and keeps the last one's raw src attribute, not an absolute URL; with
         * no iframe the result is an empty string.
         */
        fun resolveTwitterContent(p: String?): String {
            val doc = Jsoup.parse(p)
            val iframes: Elements = doc.getElementsByTag("iframe")
            var result = ""
            for (i in iframes) {
                val url = i.attr("src")
                result = url
            }
            return result
        }

        /**
         * Expects at least one iframe in p, and returns its src resolved with absUrl, which is
         * empty for a relative URL here.
         */
        fun resolveUrlIframe(p: String): String {
            val doc = Jsoup.parse(p)
            return doc.select("iframe").first().absUrl("src")
        }

        /**
         * Returns the first img's absolute src, or null if anything throws, for example when the
         * block has no img.
         */
        fun resolveUrlImage(p: String): String? {
            return try {
                val doc = Jsoup.parse(p)
                doc.select("img").first().absUrl("src")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Gives the first figcaption's text, or an empty string when there is none or parsing
         * throws.
         */
        fun resolveCaptionImage(p: String): String {
            try {
                val doc = Jsoup.parse(p)
                val result: Element = doc.select("figcaption").first()
                if (result.text() != null) {
                    return result.text()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        fun getYoutubeTumbnail(p: String): String {
            val doc = Jsoup.parse(p)
            val url = doc.select("iframe").first().absUrl("src")
            val key = url.substring(url.lastIndexOf('/') + 1, url.length)
            return UrlUtils.getUrlforYoutubeThumbnail(key)
        }
    }

    /**
     * One article block: p holds the block's outer HTML and value its plain text, and both default
     * to null.
     */
    data class ContentArticle(
        val p: String? = null,
        val value: String? = null,
    )
}
