/*
 * Converts interest DTOs into domain topics, filling missing text with empty strings.
 */
package mobile.android.tribun.features.recommendation.data.mapper

import mobile.android.tribun.features.recommendation.data.remote.dto.InterestDto
import mobile.android.tribun.features.recommendation.domain.model.InterestTopic

/**
 * A null DTO still yields a topic, and isSelected is true only for the value 1, never for null or
 * 0.
 */
fun InterestDto?.toDomain(): InterestTopic {
  return InterestTopic(
    title = this?.title.orEmpty(),
    alias = this?.alias.orEmpty(),
    thumbnail = this?.thumbnail.orEmpty(),
    isSelected = this?.isSelected == 1
  )
}

fun List<InterestDto>?.toDomain(): List<InterestTopic>? {
  return this?.map { it.toDomain() }
}
