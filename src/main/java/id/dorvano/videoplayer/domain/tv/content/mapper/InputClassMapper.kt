/*
 * Maps both input-class response types to one InputModel, with id going through orZero and name
 * falling back to "".
 */
package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.InputClass
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLiveInputClass
import id.dorvano.videoplayer.domain.tv.content.response.InputModel
import id.dorvano.videoplayer.utils.mapper.orZero

fun RelatedVodLiveInputClass.toDomain(): InputModel {
    return InputModel(
        id = this.id.orZero(),
        name = this.name ?: ""
    )
}

/**
 * Mirrors the related-item variant above, so both sources yield interchangeable InputModel values.
 */
fun InputClass.toDomain(): InputModel {
    return InputModel(
        id = this.id.orZero(),
        name = this.name ?: ""
    )
}
