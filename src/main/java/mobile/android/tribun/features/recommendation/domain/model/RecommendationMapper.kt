package mobile.android.tribun.features.recommendation.domain.model

import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.model.NewsItem

/**
 * Null photo, publish date, section, subtitle and thumb become empty strings rather than null.
 */
fun ArticleInterest.toNewsItem(): NewsItem =
    NewsItem(
        photo = photo.orEmpty(),
        id = id,
        published_at = publishAt.orEmpty(),
        section = sectionTitle.orEmpty(),
        site = site,
        subtitle = subtitle.orEmpty(),
        thumb = thumb.orEmpty(),
        title = title,
        url = url
    )
