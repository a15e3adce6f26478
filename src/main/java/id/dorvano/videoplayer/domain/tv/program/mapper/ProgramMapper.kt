/*
 * Converts between program data-layer types and domain types: query params go out as requests, and
 * responses come back as domain models. Each nullable response field is given a fallback of an
 * empty string, an orZero value or a default-constructed model, so a missing field does not stop
 * the mapping.
 */
package id.dorvano.videoplayer.domain.tv.program.mapper

import id.dorvano.videoplayer.data.program.model.request.ProgramQueryRequest
import id.dorvano.videoplayer.data.program.model.response.ProgramListResponse
import id.dorvano.videoplayer.data.program.model.response.ProgramResponse
import id.dorvano.videoplayer.domain.tv.content.mapper.toDomain
import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.VideoOrientationModel
import id.dorvano.videoplayer.domain.tv.program.model.request.ProgramQueryParam
import id.dorvano.videoplayer.domain.tv.program.model.response.Program
import id.dorvano.videoplayer.domain.tv.program.model.response.ProgramList
import id.dorvano.videoplayer.utils.mapper.orZero

/**
 * Only sorting needs translation: sortByType contributes its sortBy value, while skip and limit
 * pass through unchanged.
 */
fun ProgramQueryParam.toRequest(): ProgramQueryRequest {
    return ProgramQueryRequest(
        skip = this.skip,
        limit = this.limit,
        sortBy = this.sortByType.sortBy
    )
}

/**
 * A null items list becomes an empty list and null metadata a default MetaDataModel, so a bare
 * response still maps.
 */
fun ProgramListResponse.toDomain(): ProgramList {
    return ProgramList(
        items = this.items?.map { it.toDomain() }.orEmpty(),
        metadata = this.metadata?.toDomain() ?: MetaDataModel()
    )
}

fun ProgramResponse.toDomain(): Program{
    return Program(
        xid = this.xid.orEmpty(),
        createdAt = this.createdAt.orEmpty(),
        icon = this.icon.orEmpty(),
        modifiedBy = this.modifiedBy?.toDomain() ?: ModifiedByModel(),
        name = this.name.orEmpty(),
        relatedCount = this.relatedCount.orZero(),
        sortOrder = this.sortOrder.orZero(),
        status = this.status?.toDomain() ?: StatusModel(),
        updatedAt = this.updatedAt.orEmpty(),
        version = this.version.orEmpty(),
        videoCount = this.videoCount.orZero(),
        videoOrientation = this.videoOrientation?.toDomain() ?: VideoOrientationModel()
    )
}
