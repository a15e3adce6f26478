package id.dorvano.videoplayer.domain.tv.detail

import id.dorvano.videoplayer.data.tribun_detail.TribunDetailRepository
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.domain.tv.detail.mapper.toDomain
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodLiveModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.DetailVodOthersModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.ListVodModel
import id.dorvano.videoplayer.domain.tv.detail.response.model.RelatedVodLiveModel
import id.dorvano.videoplayer.utils.coroutine.execute
import kotlinx.coroutines.flow.Flow

class TvDetailInteractor(
    private val tribunDetailRepository: TribunDetailRepository
): TvDetailUseCase {

    override suspend fun getDetailVod(xid: String): Flow<DetailVodModel> = execute {
        tribunDetailRepository.getDetailVod(xid).toDomain()
    }

    override suspend fun getDetailVodLive(xid: String): Flow<DetailVodLiveModel> = execute {
        tribunDetailRepository.getDetailVodLive(xid).toDomain()
    }

    /**
     * Takes the data-layer param type directly, so callers must build a TribunDetailListVodParam.
     * The two other param-based methods work the same way.
     */
    override suspend fun getListVod(params: TribunDetailListVodParam): Flow<ListVodModel> = execute {
       tribunDetailRepository.getListVod(params).toDomain()
    }

    override suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): Flow<DetailVodOthersModel> = execute {
        tribunDetailRepository.getDetailVodOther(params).toDomain()
    }

    override suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): Flow<RelatedVodLiveModel> = execute {
        tribunDetailRepository.getDetailVodLiveOther(params).toDomain()
    }

    override suspend fun patchVodViewers(xid: String): Flow<Boolean> = execute {
        tribunDetailRepository.patchVodViewers(xid)
    }
}
