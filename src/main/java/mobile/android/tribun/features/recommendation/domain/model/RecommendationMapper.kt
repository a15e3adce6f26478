/*
 * Converts an article interest into the shared news item model.
 */
package mobile.android.tribun.features.recommendation.domain.model

import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.model.NewsItem

/**
 * Null photo, publish time, section title, subtitle and thumbnail become empty strings, while id,
 * site, title and url pass through unchanged.
 */
fun ArticleInterest.toNewsItem(): NewsItem =
    NewsItem(
        foto = photo.orEmpty(),
        id = id,
        publishDate = publishAt.orEmpty(),
        sectionTitle = sectionTitle.orEmpty(),
        site = site,
        subtitle = subtitle.orEmpty(),
        thumb = thumb.orEmpty(),
        title = title,
        url = url
    )
