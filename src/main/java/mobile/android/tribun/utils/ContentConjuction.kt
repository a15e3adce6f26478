/*
 * Splits article HTML into blocks with jsoup and classifies each block for rendering as a separate
 * widget. Figures, and in parseArticleByJSoup also tables, are first wrapped in p elements so that
 * selecting every p yields them as standalone blocks. groupingParagragh passes each block's outer
 * HTML to resolvingViewContent and maps the numeric code to a ConjuctionType. The companion
 * helpers then pull image URLs, captions, iframe sources and YouTube thumbnails out of one block's
 * HTML.
 */
package mobile.android.tribun.utils

import android.util.Log
import org.jsoup.Jsoup

@Deprecated("This class just old solution to converting html become widget")
class ContentConjuction(private val rawArticle: String) {

    /**
     * Keeps only blocks coded 0 to 4, so the result may be shorter than the block list. Codes 5, 6
     * and 7 reach the else branch and are only logged.
     */
    fun groupingParagragh() : ArrayList<ContentParagraph>{
        val groupingParagraph = ArrayList<ContentParagraph>()
        val element  = parseArticleP(rawArticle)
        element.forEach {
            it.p?.let { p->
                when(resolvingViewContent(p)){
                    0 -> {
                        //TEXT
                        groupingParagraph.add(
                            ContentParagraph(ConjuctionType.TEXT,it.p)
                        )
                    }
                    1 -> {
                        //IMAGE
                        groupingParagraph.add(
                            ContentParagraph(ConjuctionType.IMAGE,it.p)
                        )

                    }
                    2 -> {
                        //YOUTUBE
                        groupingParagraph.add(
                            ContentParagraph(ConjuctionType.VIDEO,it.p)
                        )
                    }
                    3 -> {
                        //Instagram
                        groupingParagraph.add(
                            ContentParagraph(ConjuctionType.INSTAGRAM, it.p)
                        )
                    }
                    4 -> {
                        //Twitter
                        groupingParagraph.add(
                            ContentParagraph(ConjuctionType.TWITTER, it.p)
                        )
                    }
                    else -> {
                        Log.d("ERROR ","ADA ERROR MASUK LAIN ${it.p}")
                    }
                }
            }
        }
        return groupingParagraph
    }

    /**
     * Returns one entry per p element in document order, holding its outer HTML and its plain
     * text.
     */
    fun parseArticleP(article: String): List<ContentArticle> {
        val content = ArrayList<ContentArticle>()
        val doc = Jsoup.parse(article, "UTF-8")
        val eFigure = doc.select("figure")
        for (index in 0 until eFigure.size) {
            val element = eFigure[index] // target element
            // The wrapper makes each figure match the p selector below, so an image becomes its
            // own block.
            element.wrap("<p></p>")
        }

        for( p in doc.select("p")){
            val value = p.text()
            val pChild = p.outerHtml()
            content.add(
                ContentArticle(
                p=pChild,
                value = value
            ))

        }

        return content
    }

    data class ContentArticle(
        val p : String?=null,
        val value : String?=null
    )

    companion object{
        val CUSTOM_PACKAGE ="com.android.chrome"
        /**
         * Checks run in a fixed order and the first match wins. Class image gives 1 and class baca
         * gives 5. An op-interactive embed or an iframe gives 2, 3, 4 or 6 by substrings of its
         * src. Any table gives 7, and anything else gives 0 for text. For example, a block holding
         * both an .image element and an iframe returns 1.
         */
        fun resolvingViewContent(article: String):Int{
            val doc = Jsoup.parse(article)
            //If using image
            val image = doc.select(".image")
            if(image.isNotEmpty())
                return 1

            val bacalainuntukmu = doc.select(".baca")
            if(bacalainuntukmu.isNotEmpty())
                return 5

            val embed = doc.select(".op-interactive")
            // An embed whose src matches none of these does not return here, so the iframe and
            // table checks still run.
            if(embed.isNotEmpty()){
                val youtubeLink = embed.first().absUrl("src")
                if(youtubeLink.contains("youtube")){
                    return 2
                }else if (youtubeLink.contains("instagram") || youtubeLink.contains("twitter.com")){
                    return 3
                }else if(youtubeLink.contains("tiktok")){
                    return 6
                }
            }

            val twitterIframe = doc.select("iframe")
            if(twitterIframe.isNotEmpty()){
                val urlIframe = twitterIframe.first().absUrl("src")
                when {
                    urlIframe.contains("youtube") -> {
                        return 2
                    }
                    urlIframe.contains("instagram") -> {
                        return 3
                    }
                    urlIframe.contains("twitter.com") -> {
                        return 4
                    }
                    urlIframe.contains("tiktok") -> {
                        return 6
                    }
                }
            }

            val table = doc.select("table")
            if(table.isNotEmpty())
                return 7


            return 0
        }

        /**
         * Splits blocks the same way as parseArticleP, but also widens each table and wraps it in
         * p. Any exception is logged and yields null instead of a list.
         */
        fun parseArticleByJSoup(article: String?): List<ContentArticle>? {
            try {
                val content = ArrayList<ContentArticle>()
                val doc = Jsoup.parse(article, "UTF-8")

                // Modifi size image
                val eFigure = doc.select("figure")
                for (index in 0 until eFigure.size) {
                    val element = eFigure[index] // target element
                    element.wrap("<p></p>")


                }

                // Modifi size tabel
                val tableElement = doc.select("table")
                for (index in 0 until tableElement.size) {
                    val element = tableElement[index]  // target element
                    // Setting size in this view
                    element.attr("style","width:100%; height:600; align:center;")
                    element.wrap("<p></p>")

                }

                for (p in doc.select("p")) {
                    val value = p.text()
                    val pChild = p.outerHtml()

                    content.add(
                        ContentArticle(
                            p = pChild,
                            value = value
                        )
                    )
                }
                return content
            }catch (e:Exception){
                Log.d("ERROR", "ERROR ${e.message}")
                return null
            }
        }

        /**
         * Each iframe overwrites href, so the raw, unresolved src of the last iframe is returned,
         * or an empty string when there is none.
         */
        fun resolveTwitterContent(p:String?):String{
            val doc = Jsoup.parse(p)
            val twitterUrl = doc.getElementsByTag("iframe")
            var href = ""
            twitterUrl.forEach {
                 href = it.attr("src")
            }

            return href
        }

        /**
         * Expects at least one iframe; with none, first() gives null and the call throws.
         */
        fun resolveUrlIframe(p: String):String{
            val doc = Jsoup.parse(p)
            return doc.select("iframe").first().absUrl("src")
        }

        /**
         * Walks back from the end past whitespace. For example, "ab  " of length 4 stops at 2 and
         * returns "ab", and null gives an empty sequence.
         */
        fun CharSequence?.trimTrailingWhitespace(): CharSequence {
            if (this == null) return ""

            var lastIndex = this.length

            while (lastIndex > 0 && Character.isWhitespace(this[lastIndex-1]))
                lastIndex--

            return this.subSequence(0, lastIndex)
        }

        /**
         * When the block has no img, the exception is caught and null is returned.
         */
        fun resolveUrlImage(p:String):String?{
           try{
               val doc = Jsoup.parse(p)
               return doc.select("img").first().absUrl("src")
           }catch (e:Exception){
               e.printStackTrace()
               return null
           }

        }
        /**
         * A missing figcaption makes text() throw inside the try, so the method falls through to
         * the empty string.
         */
        fun resolveCaptionImage(p:String):String{
            try{
                val doc = Jsoup.parse(p)
                val getCaption = doc.select("figcaption").first()
                if(getCaption.text()!=null)
                    return getCaption.text()
            }catch (e:Exception){
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Takes everything after the last slash of the first iframe src as the video id, so a src
         * ending in /embed/abc123 gives abc123, and builds the thumbnail URL from it.
         */
        fun getYoutubeTumbnail(p:String):String{
           val doc = Jsoup.parse(p)
           val getIdVideo = doc.select("iframe").first().absUrl("src")
           val idVideo = getIdVideo.substring(getIdVideo.lastIndexOf('/')+1,getIdVideo.length)

           return TextUtil.getUrlforYoutubeThumbnail(idVideo)
       }
    }

}
