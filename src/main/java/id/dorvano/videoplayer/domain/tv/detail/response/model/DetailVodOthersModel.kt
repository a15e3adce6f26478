/*
 * Pairs a list of other items with the metadata for that list.
 */
package id.dorvano.videoplayer.domain.tv.detail.response.model

import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel
import id.dorvano.videoplayer.domain.tv.content.response.OthersVodItemModel

/**
 * With no arguments, it holds an empty list and default metadata.
 */
data class DetailVodOthersModel(
    val items: List<OthersVodItemModel> = emptyList(),
    val metadata: MetaDataModel = MetaDataModel()
)
