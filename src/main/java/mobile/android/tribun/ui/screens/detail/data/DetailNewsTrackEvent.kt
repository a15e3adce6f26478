/*
 * Builds analytics parameter maps from a Detail article and sends them to
 * AnalyticsViewModel.trackEvent as view, bookmark or share events. Each method joins the article's
 * tag titles into one string and puts the article fields into a map whose values may be null. It
 * then turns nulls into empty strings before sending. The class keeps no state of its own beyond
 * the injected view model, so the methods can be called in any order.
 */
package mobile.android.tribun.ui.screens.detail.data

import javax.inject.Inject

import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.viewmodels.AnalyticsViewModel

class DetailNewsTrackEvent @Inject constructor(
    private val analyticsViewModel: AnalyticsViewModel

) {

    /**
     * contentType defaults to "Article", and the value given is sent as is.
     */
    fun onArticleViewContentEvent(
        data: Detail,
        source: String?,
        contentType: String = "Article"
    ) {
        // A null or empty source is reported as "organic", e.g. source "" sends "organic" while
        // any non-empty value is kept.
        val normalizedSource = if (source.isNullOrEmpty()) "organic" else source
        // Tag titles are joined with commas and no spaces, e.g. titles A and B give "A,B". Null
        // tagging gives an empty string, and so does an empty list.
        val tagsString = data.tagging?.joinToString(",") { it.title } ?: ""

        val eventParams : MutableMap<String,String?> = mutableMapOf(
            "source" to normalizedSource,
            "contentID" to data.id.toString(),
            "title" to data.title,
            "domain" to data.site,
            "section" to data.sectionTitle,
            "categories" to data.categoryTitle,
            "tag" to tagsString,
            "keyword" to data.subtitle,
            "editor" to data.editorBy,
            "writer" to data.writtenBy,
            "contentType" to contentType
        )

        // mapValues hands the tracker a copy, so later edits to eventParams do not reach it; a null
        // value goes out as an empty string.
        analyticsViewModel.trackEvent(
            eventName = "view_content",
            params = eventParams.mapValues { it.value.orEmpty() }
        )
    }

    /**
     * Sends the same article fields as the view event, minus source.
     */
    fun onArticleBookmarkClickEvent(
        data: Detail,
        contentType: String = "Article"
    ) {
        val tagsString = data.tagging?.joinToString(",") { it.title } ?: ""

        val eventParams : MutableMap<String,String?> = mutableMapOf(
            "contentID" to data.id.toString(),
            "title" to data.title,
            "domain" to data.site,
            "section" to data.sectionTitle,
            "categories" to data.categoryTitle,
            "editor" to data.editorBy,
            "writer" to data.writtenBy,
            "tag" to tagsString,
            "keyword" to data.subtitle,
            "contentType" to contentType
        )

        analyticsViewModel.trackEvent(
            eventName = "bookmark_content",
            params = eventParams.mapValues { it.value.orEmpty() }
        )
    }

    /**
     * Sends the same fields as the bookmark event, plus a share platform entry.
     */
    fun onArticleShareEvent(
        data: Detail,
        contentType: String = "Article"
    ) {
        val tagsString = data.tagging?.joinToString(",") { it.title } ?: ""

        // contentSharePlatform is always sent as an empty string, since this method takes no
        // platform argument.
        val eventParams : MutableMap<String,String?> = mutableMapOf(
            "contentID" to data.id.toString(),
            "title" to data.title,
            "domain" to data.site,
            "section" to data.sectionTitle,
            "categories" to data.categoryTitle,
            "editor" to data.editorBy,
            "writer" to data.writtenBy,
            "tag" to tagsString,
            "keyword" to data.subtitle,
            "contentSharePlatform" to "",
            "contentType" to contentType
        )

        analyticsViewModel.trackEvent(
            eventName = "share_content",
            params = eventParams.mapValues { it.value.orEmpty() }
        )
    }
}
