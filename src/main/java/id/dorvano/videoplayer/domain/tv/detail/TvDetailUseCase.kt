/*
 * Declares the TV detail operations: fetching a VOD or live item by xid, listing VODs, fetching
 * other items for a VOD or live item, and patching a VOD's viewers. Each is a suspend function
 * returning a Flow. The query methods take data-layer param types rather than domain ones.
 */
package id.dorvano.videoplayer.domain.tv.detail

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodLiveModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodOthersModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.ListVodModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.RelatedVodLiveModel
import kotlinx.coroutines.flow.Flow

interface TvDetailUseCase {
    /**
     * xid is the item key, and getDetailVodLive and patchVodViewers use the same key.
     */
    suspend fun getDetailVod(xid: String): Flow<DetailVodModel>
    suspend fun getListVod(params: TribunDetailListVodParam): Flow<ListVodModel>
    suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): Flow<DetailVodOthersModel>
    suspend fun getDetailVodLive(xid: String): Flow<DetailVodLiveModel>
    suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): Flow<RelatedVodLiveModel>
    /**
     * Emits a Boolean instead of a domain model.
     */
    suspend fun patchVodViewers(xid: String): Flow<Boolean>
}
