/*
 * Models the rows of an article detail screen as a closed set of data classes, each tagged with a
 * fixed integer view type from the nested ViewType enum. Code that renders these items can switch
 * on viewType to pick a layout, while the fields carry text, media URLs or the embed kind.
 */
package mobile.android.tribun.core.utils

import mobile.android.tribun.core.domain.model.Article

sealed class DetailItemUIModel {
    /**
     * Each subclass sets this in its body, so it stays out of the generated equals, hashCode and
     * copy.
     */
    abstract val viewType: Int

    /**
     * Values are explicit and here equal each ordinal (ERROR is 0, JIXIE_RECOMMEND is 23); two
     * entries sharing a value would be indistinguishable by viewType.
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
        JIXIE_RECOMMEND(23)
    }

    data class TopInfo(
        val title: String?,
        val publishedDate: String?,
        val sectionTitle: String?,
        val penulis: String?,
        val editor: String?
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.TOP_INFO.intValue

        /**
         * Prints only title and publishedDate, though equality still compares all five fields.
         */
        override fun toString(): String {
            return "TopInfo(title='$title', publishedDate='$publishedDate')"
        }
    }

    data class ArticleInfo(
        val penulis: String?,
        val editor: String?,
        val sumber: String? = null
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.AUTHOR_INFO.intValue
    }

    data class Content(
        val contentText: String?,
        val typeContent: Type
    ) : DetailItemUIModel() {
        enum class Type {
            REGULAR_TEXT,
            LINK_BACA
        }

        override val viewType: Int = ViewType.CONTENT.intValue

        /**
         * Leaves out typeContent, so REGULAR_TEXT and LINK_BACA items with the same text print
         * alike.
         */
        override fun toString(): String {
            return "Content(contentText=$contentText)"
        }
    }

    data class Image(
        val imageUrl: String?,
        val author: String?,
        val caption: String?
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.IMAGE.intValue
    }

    data class Video(
        val url: String?,
        val urlThumbnail: String?
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.VIDEO.intValue
    }

    data class WebSocialMedia(
        val url: String?,
        val typeSosmed: Article.SOSMED
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.EMBED.intValue
    }

    data class TableData(
        val strtags: String
    ) : DetailItemUIModel() {
        override val viewType: Int = ViewType.TABLE.intValue

        override fun toString(): String {
            return "TableData(strtags='$strtags')"
        }
    }
}
