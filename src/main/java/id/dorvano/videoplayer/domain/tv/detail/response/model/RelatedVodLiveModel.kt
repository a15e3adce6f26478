/*
 * Pairs related VOD/live items with their metadata, defaulting to an empty list and a
 * default-constructed MetaDataModel.
 */
package id.dorvano.videoplayer.domain.tv.detail.response.model

import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel
import id.dorvano.videoplayer.domain.tv.content.response.RelatedVodLiveItemModel

data class RelatedVodLiveModel(
    val items: List<RelatedVodLiveItemModel> = listOf(),
    val metadata: MetaDataModel = MetaDataModel()
)
