/*
 * Defines the closed set of row models shown in the detail article list. Each subclass pins its
 * abstract viewType to one ViewType code, so a list adapter can branch on that Int to pick a
 * layout and then read the row's data through its getters. Most subclasses override toString with
 * a shorter form than the one the data class would generate. Equality still uses every constructor
 * property, but not viewType.
 */
package mobile.android.tribun.model

/**
 * Describing limited types of items allowed to be displayed inside Recyclerview of Detail Article.
 */

sealed class DetailItemUIModel {


    /**
     * Maps each row kind to a stable Int code. The codes run 0 through 23 with no gaps or repeats.
     * A row's kind is recognised only by this Int, so any new entry needs a code that no other
     * entry uses.
     */
    enum class ViewType(val intValue: Int) {
        ERROR(0),
        ADX_AD(1),
        FAN_AD(2),
        TEADS_AD(3),
        TOP_INFO(4),
        CONTENT(5),
        HEADER(6),
        SOURCE(7),
        IMAGE(8),
        EMBED(9),
        VIDEO(10),
        TAG(11),
        LIST_TAG(12),
        AUTHOR_INFO(13),
        FB_COMMENT(14),
        BC_SELANJUTNYA(15),
        RELATED_ARTICLE(16),
        FAN_BANNER(17),
        INFO_NATIVE_BANNER(18),
        FOOTER(19),
        DESCRIPTION(20),
        NATIVE_COMMENT(21),
        TABLE(22),
        JIXIE_RECOMMEND(23),
    }

    /**
     * Each subclass sets this in its class body rather than in its constructor. Because of that,
     * it is left out of the generated equals, hashCode and copy.
     */
    abstract val viewType: Int

    data class InfoNative(private val type: String) : DetailItemUIModel() {
        override val viewType: Int = ViewType.INFO_NATIVE_BANNER.intValue
        fun getType() = type

        override fun toString(): String {
            return "InfoNative(type='$type')"
        }
    }

    /**
     * The generated equals compares all five fields. The custom toString prints only the title and
     * the published date, so the section, writer and editor never show in logs.
     */
    data class TopInfo(
        internal val title: String?,
        internal val publishedDate: String?,
        internal val sectionTitle: String?,
        private val penulis: String?,
        private val editor: String?
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.TOP_INFO.intValue
        fun getTitle() = title
        fun getPublishedDate() = publishedDate
        fun getSectionTitle() = sectionTitle
        fun getPenulis() = penulis
        fun getEditor() = editor
        override fun toString(): String {
            return "TopInfo(title='$title', publishedDate='$publishedDate')"
        }
    }

    /**
     * Because sumber defaults to null, callers can build this row from just the writer and editor.
     */
    data class ArticleInfo(private val penulis: String?, private val editor: String?, private val sumber: String? = null) :
        DetailItemUIModel() {
        override val viewType: Int = ViewType.AUTHOR_INFO.intValue
        fun getPenulis() = penulis
        fun getEditor() = editor
        fun getSumber() = sumber
        override fun toString(): String {
            return "ArticleInfo(penulis=$penulis, editor=$editor, sumber=$sumber)"
        }
    }

    /**
     * Both Type values render under the same CONTENT view type. A view holder that must tell
     * regular text from LINK_BACA has to check getTypeContent, because viewType cannot tell them
     * apart.
     */
    data class Content(internal val contentText: String?, private val typeContent: Type) : DetailItemUIModel() {

        enum class Type {
            REGULAR_TEXT,
            LINK_BACA
        }

        override val viewType: Int = ViewType.CONTENT.intValue
        fun getContentText() = contentText
        fun getTypeContent() = typeContent
        override fun toString(): String {
            return "Content(contentText=$contentText)"
        }
    }

    /**
     * Unlike site and caption, the photo is non-null. A Header therefore cannot be built without a
     * photo string.
     */
    data class Header(private val photo: String, private val site: String?, private val caption: String?) :
        DetailItemUIModel() {
        override val viewType: Int = ViewType.HEADER.intValue
        fun getPhoto() = photo
        fun getSite() = site
        fun getCaption() = caption
        override fun toString(): String {
            return "Header(photo=$photo, site=$site, caption=$caption)"
        }
    }

    data class Image(private val imageUrl: String?, private val author: String?, private val caption: String?) :
        DetailItemUIModel() {
        override val viewType: Int = ViewType.IMAGE.intValue
        fun getImageUrl() = imageUrl
        fun getAuthor() = author
        fun getCaption() = caption
        override fun toString(): String {
            return "Image(imageUrl=$imageUrl, author=$author, caption=$caption)"
        }
    }

    /**
     * The list is nullable. Consumers reading getList must handle both null and an empty list.
     */
    data class TagList(private val list: List<TrendingTag>?) : DetailItemUIModel() {
        override val viewType: Int = ViewType.LIST_TAG.intValue
        fun getList() = list
        override fun toString(): String {
            return "TagList(list=$list)"
        }
    }

    data class DescriptionInfo(private val text: String?) : DetailItemUIModel() {
        override val viewType: Int = ViewType.DESCRIPTION.intValue
        fun getText() = text
        override fun toString(): String {
            return "DescriptionInfo(text=$text, viewType=$viewType)"
        }
    }

    /**
     * Holds the table as a single string.
     */
    data class TableData(private val strtags:String):DetailItemUIModel(){
        override val viewType: Int = ViewType.TABLE.intValue
        fun getStrtags() = strtags
        override fun toString(): String {
            return "TableData(strtags='$strtags')"
        }
    }

    /**
     * All three properties default to null, so NativeComment() is valid. comments is a var
     * declared in the constructor, so it takes part in equals and hashCode. Changing it after the
     * row is placed in a hash-based set or a diff changes the row's identity.
     */
    data class NativeComment (private val urlArticle: String? = null, private val title:String? = null,
                         private var comments: List<Komentar>? = null):DetailItemUIModel(){
        override val viewType:Int = ViewType.NATIVE_COMMENT.intValue
        fun getUrlArticle() = urlArticle
        fun getTitle() = title
        fun getComments() = comments
        /**
         * Replaces the whole list reference. It does not merge with the current comments.
         */
        fun setComments(comments:List<Komentar>?){
            this.comments = comments
        }
        override fun toString(): String {
            return "NativeComment(urlArticle='$urlArticle', viewType=$viewType)"
        }
    }

    /**
     * Embedded social-media posts use the EMBED view type. typeSosmed, of type Article.SOSMED,
     * tells the renderer which platform the URL belongs to.
     */
    data class WebSocialMedia(private val url: String?, private val typeSosmed: Article.SOSMED) : DetailItemUIModel() {
        override val viewType: Int = ViewType.EMBED.intValue
        fun getUrl() = url
        fun getTypeSosmed() = typeSosmed
        override fun toString(): String {
            return "WebSocialMedia(url=$url, typeSosmed=$typeSosmed)"
        }
    }

    data class Video(private val url: String?, private val urlThumbnail: String?) : DetailItemUIModel() {
        override val viewType: Int = ViewType.VIDEO.intValue
        fun getUrl() = url
        fun getUrlThumbnail() = urlThumbnail
        override fun toString(): String {
            return "Video(url=$url, urlThumbnail=$urlThumbnail)"
        }
    }

    /**
     * Has the same shape as RelatedArticle but a different view type, BC_SELANJUTNYA versus
     * RELATED_ARTICLE. Since the classes differ, two rows holding the same list are never equal.
     */
    data class BCSelanjutnya(private val listArticle: List<News>?) : DetailItemUIModel() {
        override val viewType: Int = ViewType.BC_SELANJUTNYA.intValue
        fun getListArticle() = listArticle
        override fun toString(): String {
            return "BCSelanjutnya(listArticle=$listArticle)"
        }
    }

    data class RelatedArticle(private val listArticle: List<News>?) : DetailItemUIModel() {
        override val viewType: Int = ViewType.RELATED_ARTICLE.intValue
        fun getListArticle() = listArticle
        override fun toString(): String {
            return "RelatedArticle(listArticle=$listArticle)"
        }
    }

    /**
     * Holds a non-null article URL that identifies the comment thread.
     */
    data class FbComment(private val urlArticle: String) : DetailItemUIModel() {
        override val viewType: Int = ViewType.FB_COMMENT.intValue
        fun getUrlArticle() = urlArticle
        override fun toString(): String {
            return "FbComment(urlArticle='$urlArticle')"
        }
    }

    /**
     * Reports FAN_BANNER as its view type, and its toString labels the row as Fan.
     */
    data class FanAd(private val placementID: String, private val type: String):DetailItemUIModel(){
        override val viewType:Int = ViewType.FAN_BANNER.intValue
        fun getPlacementID() = placementID
        fun getType() = type
        override fun toString(): String {
            return "Fan(placementID='$placementID', type='$type')"
        }
    }

    /**
     * Holds a non-null text label for the footer row.
     */
    data class FooterInfo(private val label:String):DetailItemUIModel(){
        override val viewType:Int = ViewType.FOOTER.intValue
        fun getLabel() = label
        override fun toString(): String {
            return "FooterInfo(label=$label)"
        }
    }

    /**
     * Holds a non-null source string for the SOURCE row.
     */
    data class Source(private val source:String):DetailItemUIModel(){
        override val viewType:Int = ViewType.SOURCE.intValue
        fun getSource() = source
        override fun toString(): String {
            return "Source(source=$source)"
        }
    }
}
