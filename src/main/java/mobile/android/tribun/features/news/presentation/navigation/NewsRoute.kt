package mobile.android.tribun.features.news.presentation.navigation

import android.net.Uri
import androidx.compose.runtime.Immutable

/**
 * Navigation route for News feature dengan support untuk id/section/url/source via query.
 */
@Immutable
sealed class NewsRoute(val route: String = "") {

    /**
     * Article Detail screen route.
     * - Load by id dan section (+ source opsional) -> "article_detail?id={id}&section={section}&url=&source={source}"
     * - Load by url (+ source opsional) -> "article_detail?id=&section=&url={url}&source={source}"
     */
    @Immutable
    data object ArticleDetail : NewsRoute("article_detail?id={id}&section={section}&url={url}&source={source}")

    object Builder {

        fun base(): String = "article_detail"

        fun buildById(id: Int, section: String, source: String? = null): String {
            // A null source adds no source parameter; a non-null one is URI-encoded so characters
            // like "&" cannot split it.
            val src = source?.let { "&source=${Uri.encode(it)}" }.orEmpty()
            // buildById(5, "news") gives "article_detail?id=5&section=news&url=".
            return "${base()}?id=$id" +
                    "&section=${Uri.encode(section)}" +
                    "&url=" +
                    src
        }

        fun buildByUrl(url: String, source: String? = null): String {
            val src = source?.let { "&source=${Uri.encode(it)}" }.orEmpty()
            // The url is encoded so its own "?" and "&" stay inside one parameter.
            return "${base()}?id=" +
                    "&section=" +
                    "&url=${Uri.encode(url)}" +
                    src
        }
    }
}
