/*
 * Holds a list of VOD items with their metadata; both default to empty values when omitted.
 */
package id.dorvano.videoplayer.domain.tv.detail.response.model

import id.dorvano.videoplayer.domain.tv.content.response.ItemListVodModel
import id.dorvano.videoplayer.domain.tv.content.response.MetaDataModel

data class ListVodModel(
    val items: List<ItemListVodModel> = listOf(),
    val metadata: MetaDataModel = MetaDataModel()
)
