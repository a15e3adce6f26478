/*
 * Splits an article's HTML into paragraph-sized pieces with Jsoup and labels each piece by the
 * kind of content it holds. parseArticleP wraps every figure in a p element and collects the outer
 * HTML and text of each p. groupingParagragh then passes each piece to resolvingViewContent, which
 * returns a numeric code, and maps codes 0 to 4 onto ConjuctionType values. The companion
 * functions reparse a single piece to pull out an iframe or image URL, a caption or a YouTube
 * thumbnail. parseArticleByJSoup is a variant of parseArticleP that also wraps tables and returns
 * null on failure.
 */
package mobile.android.tribun.core.utils

import android.util.Log
import mobile.android.tribun.utils.TextUtil
import org.jsoup.Jsoup

/**
 * The raw HTML is only stored; each groupingParagragh call parses it again from scratch.
 */
@Deprecated("This class just old solution to converting html become widget")
class ContentConjuction(private val rawArticle : String) {
    /*
      Parsing nya pakai JSoup , ngecek percontent terus tipe conten
    */
    fun groupingParagragh(): ArrayList<ContentParagraph> {
        // Paragraphs keep document order, and a piece whose code is not handled below is left out
        // rather than added as text.
        val result= arrayListOf<ContentParagraph>()

        parseArticleP(rawArticle).forEachIndexed { _, it ->
            //resolving content
            it.p?.let{
                // The code comes from resolvingViewContent; for example, a piece holding an iframe
                // whose src contains youtube gives 2 and becomes VIDEO.
                when(val typeContent = resolvingViewContent(it)){
                    0->{
                        result.add(ContentParagraph(ConjuctionType.TEXT, it))
                    }
                    1->{
                        result.add(ContentParagraph(ConjuctionType.IMAGE, it))
                    }
                    2->{
                        result.add(ContentParagraph(ConjuctionType.VIDEO, it))
                    }
                    3->{
                        result.add(ContentParagraph(ConjuctionType.INSTAGRAM, it))
                    }
                    4->{
                        result.add(ContentParagraph(ConjuctionType.TWITTER, it))
                    }

                    else->{
                        // Codes 5 (.baca banner), 6 (tiktok) and 7 (table) land here, so those
                        // pieces are only logged and do not appear in the result.
                        Log.d("ERROR " , "ADA ERROR MASUK LAIN " + it)
                    }
                }
            }
        }
        return result
    }


    companion object{

        fun resolveTwitterContent(p: String?):String{
            // Stays empty when the piece has no iframe.
            var twitterContent = ""
            val doc = Jsoup.parse(p)
            val iframes = doc.getElementsByTag("iframe")
            // Each iframe overwrites the value, so the src of the last iframe is the one returned.
            for (e in iframes){
                twitterContent =  e.attr("src")
            }
            return twitterContent
        }

        fun resolveUrlIframe(p: String):String{
            val urlContent : String
            val doc = Jsoup.parse(p)
            val iframe = doc.select("iframe").first()
            // absUrl resolves against the document's base URI; with none given, an absolute src
            // comes back unchanged while a relative one yields an empty string.
            urlContent =  iframe.absUrl("src")

            return urlContent
        }

        //removing whitespace unknown
        fun trimTrailingWhitespace(source: CharSequence?): CharSequence {
            if (source == null) return ""
            // Walks backward from the last index; for "ab  " it stops at index 1 and returns "ab",
            // and an all-whitespace input ends at -1 and returns an empty sequence.
            var i = source.length

            // loop back to the first non-whitespace character
            while (--i >= 0 && Character.isWhitespace(source[i])) {
            }
            return source.subSequence(0, i + 1)
        }

        fun resolveUrlImage(p : String): String? {
            val urlContent : String?
            try {
                val doc = Jsoup.parse(p)
                val image = doc.select("img").first()
                urlContent = image.absUrl("src")
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return urlContent
        }

        fun resolveCaptionImage(p : String):String{
            var captionConten = ""
            // Only the first figcaption is read, and any exception while parsing or selecting
            // makes the function return an empty caption.
            try {
                val doc = Jsoup.parse(p)
                val caption = doc.select("figcaption").first()
                if(caption.text()!=null){
                    captionConten = caption.text()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

            return captionConten
        }

        fun getYoutubeTumbnail(p: String):String{
            var urlResult: String

            val doc = Jsoup.parse(p)
            val iframe = doc.select("iframe").first()
            urlResult =  iframe.absUrl("src")
            // video id is the last path segment of the embed url
            val withoutParams =urlResult.substring(urlResult.lastIndexOf("/") + 1, urlResult.length)

            return TextUtil.getUrlforYoutubeThumbnail(withoutParams)

        }


        fun resolvingViewContent(article : String): Int {
            /*
            *reolving content
            * 0 for articleText ( default value )
            * 1 for articleImage
            * 2 for articleYoutube
            * 3 for InstagramTweet
            * 4 for articleTwiteer
            * 5 for articleAds
            * 6 for tiktok
            * 7 for table
            * */

            val doc = Jsoup.parse(article)
            //use if only image foto
            val arrFigureImage = doc.select(".image")
            // Checks run in a fixed order and the first match wins, so a piece marked with the
            // image class counts as an image even if it also holds an iframe.
            if(!arrFigureImage.isEmpty()){
                return 1
            }

            val arrBanner = doc.select(".baca")
            if(arrBanner.isNotEmpty()){
                return 5
            }

            val interactives = doc.select(".op-interactive")
            if(!interactives.isEmpty()){
                // An interactive whose src matches none of these falls through to the iframe
                // checks; here twitter.com gives 3, while a plain iframe from twitter.com gives 4.
                val urlContent = interactives.first().absUrl("src")
                if (urlContent.contains("youtube")) return 2
                else if (urlContent.contains("instagram") || urlContent.contains("twitter.com")) return 3
                else if (urlContent.contains("tiktok")) return 6
            }

            val iframes = doc.select("iframe")
            if(!iframes.isEmpty()){
                val urlContent = iframes.first().absUrl("src")
                if (urlContent.contains("youtube")) return 2
                else if (urlContent.contains("instagram")) return 3
                else if (urlContent.contains("twitter.com")) return 4
                else if (urlContent.contains("tiktok")) return 6

            }

            // Tables are recognised only when no earlier check matched, and anything left over
            // defaults to 0, plain text.
            if(!doc.select("table").isEmpty()){
                return 7
            }

            return 0
        }

        val CUSTOM_PACKAGE = "com.android.chrome"

        fun parseArticleByJSoup(article: String?): MutableList<ContentArticle>? {
            try {
                val listContent = arrayListOf<ContentArticle>()
                val doc = Jsoup.parse(article, "UTF-8")
                val tagFigure = doc.select("figure")
                // Wrapping each figure in its own p makes figures show up as pieces in the p
                // selection below.
                tagFigure.forEachIndexed { _, it ->
                    it.wrap("<p></p>")
                }
                val tagTable = doc.select("table")
                tagTable.forEachIndexed { _, it ->
                    it.attr("style", "width:100%; height:600; align:center;")
                    it.wrap("<p></p>")
                }

                // Each piece stores the p's outer HTML for later classification together with its
                // plain text.
                doc.select("p").forEach {
                    listContent.add(ContentArticle(value = it.text(), p = it.outerHtml()))
                }

                return listContent

            } catch (e: Exception) {
                // Any exception during parsing turns the whole result into null rather than a
                // partial list.
                Log.d("ERROR", "ERROR " + e.message)
                return null
            }
        }

    }

    /**
     * p holds a paragraph's outer HTML and value holds its plain text.
     */
    data class ContentArticle(val p: String?=null, val value: String?=null)

    /**
     * Same steps as parseArticleByJSoup, but without table wrapping and without catching
     * exceptions.
     */
    fun parseArticleP(article: String): List<ContentArticle> {
        val listContent = arrayListOf<ContentArticle>()

        val doc = Jsoup.parse(article, "UTF-8")
        val tagFigure = doc.select("figure")
        tagFigure.forEachIndexed { _, it ->
            it.wrap("<p></p>")
        }

        doc.select("p").forEach {
            listContent.add(ContentArticle(value = it.text(), p = it.outerHtml()))
        }

        return listContent
    }

}
