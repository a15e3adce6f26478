/*
 * Maps nullable news DTOs to domain models, so a null DTO or field still yields an object.
 */
package mobile.android.tribun.features.news.data.mapper

import mobile.android.tribun.features.news.data.remote.dto.ArticleInterestDto
import mobile.android.tribun.features.news.data.remote.dto.SectionsMeta
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.domain.model.SectionSelected
import mobile.android.tribun.shared.common.utils.formatTimeAgo
import mobile.android.tribun.shared.common.utils.toSafeImageUrl

/**
 * A null DTO gives id 0 and empty strings; subtitle, section title and images stay null; a blank
 * publishDate gives empty text and skips formatTimeAgo.
 */
fun ArticleInterestDto?.toDomain() = ArticleInterest(
    id = this?.id ?: 0,
    site = this?.site ?: "",
    title = this?.title ?: "",
    alias = this?.alias ?: "",
    publishAt = this?.publishDate?.takeIf { it.isNotBlank() }?.formatTimeAgo() ?: "",
    url = this?.url ?: "",
    subtitle = this?.subtitle,
    sectionTitle = this?.sectionTitle,
    photo = this?.foto?.toSafeImageUrl(),
    thumb = this?.thumb?.toSafeImageUrl(),
    introText = this?.introText ?: "",
)

/**
 * A null meta or a null section list gives an empty list, and null titles or aliases become empty
 * strings.
 */
fun SectionsMeta?.toDomain(): List<SectionSelected> = this?.sectionSelected?.map { dto ->
    SectionSelected(title = dto.title ?: "", alias = dto.alias ?: "")
} ?: emptyList()
