/*
 * Converts between the News and Article models and the NewsEntity, HomeEntity, BookmarkEntity and
 * HistoryEntity types. News maps both ways with NewsEntity and HomeEntity, field for field, with
 * sectionGuid renamed to section. Article maps one way only, and the caller supplies each value
 * the Article does not provide.
 */
package mobile.android.tribun.model

import mobile.android.tribun.model.local.BookmarkEntity
import mobile.android.tribun.model.local.HistoryEntity
import mobile.android.tribun.model.local.HomeEntity
import mobile.android.tribun.model.local.NewsEntity

/**
 * guid goes through orEmpty(), so a null guid on News never reaches the entity, and toNews later
 * returns that non-null value rather than the original null.
 */
fun News.toNewsEntity(): NewsEntity {
    return NewsEntity(
        id = id,
        guid = guid.orEmpty(),
        title = title,
        thumb = thumb,
        photo = photo,
        pubDate = pubDate,
        dateAgo = dateAgo,
        site = site,
        contentType = contentType,
        section = sectionGuid
    )
}

fun NewsEntity.toNews(): News {
    return News(
        id = id,
        guid = guid,
        title = title,
        thumb = thumb,
        photo = photo,
        pubDate = pubDate,
        dateAgo = dateAgo,
        site = site,
        contentType = contentType,
        sectionGuid = section
    )
}

fun HomeEntity.toNews(): News {
    return News(
        id = id,
        guid = guid,
        title = title,
        thumb = thumb,
        photo = photo,
        pubDate = pubDate,
        dateAgo = dateAgo,
        site = site,
        contentType = contentType,
        sectionGuid = section
    )
}

/**
 * A null guid is handled the same way as in toNewsEntity.
 */
fun News.toHomeEntity(): HomeEntity {
    return HomeEntity(
        id = id,
        guid = guid.orEmpty(),
        title = title,
        thumb = thumb,
        photo = photo,
        pubDate = pubDate,
        dateAgo = dateAgo,
        site = site,
        contentType = contentType,
        section = sectionGuid
    )
}

// Arguments are passed positionally, in the entity's constructor order
fun News.toBookmarkEntity(): BookmarkEntity {
    // Swapping two same-typed parameters in BookmarkEntity would still compile but put values into
    // the wrong fields here.
    return BookmarkEntity(
        this.id,
        this.guid,
        this.title,
        this.thumb,
        this.section,
        this.pubDate,
        this.dateAgo,
        this.site,
        this.photo,
        this.contentType,
    )
}

/**
 * id is not passed, so BookmarkEntity's default for it applies. The one thumb argument fills both
 * thumb and photo, and headLine and timeAgo become title and dateAgo.
 */
fun Article.toBookmarkEntity(
    section: String?,
    contentType: String?,
    thumb: String?,
    site: String?,
    from: String?
): BookmarkEntity {
    return BookmarkEntity(
        guid = this.guid,
        title = this.headLine,
        thumb = thumb,
        section = section,
        contentType = contentType,
        photo = thumb,
        dateAgo = this.timeAgo,
        site = site,
        pubDate = this.pubDate,
        from = from,
        youtube = this.youtube
    )
}

/**
 * As in the bookmark mapper, thumb also fills photo. The caller supplies dateRead, typeEntity and
 * youtubeLink, and guid, headLine, timeAgo and pubDate come from the Article.
 */
fun Article.toHistoryEntity(
    section: String?,
    contentType: String?,
    thumb: String?,
    site: String?,
    dateRead: String?,
    typeEntity: String?,
    youtubeLink: String?
): HistoryEntity {
    return HistoryEntity(
        guid = this.guid,
        title = this.headLine,
        thumb = thumb,
        section = section,
        contentType = contentType,
        photo = thumb,
        dateAgo = this.timeAgo,
        site = site,
        pubDate = this.pubDate,
        dateRead = dateRead,
        typeEntity = typeEntity,
        youtubeLink = youtubeLink
    )
}
