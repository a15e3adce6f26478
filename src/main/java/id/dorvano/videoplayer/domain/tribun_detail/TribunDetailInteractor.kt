/*
 * Implements TribunDetailUseCase by handing every call to TribunDetailRepository. Each method
 * passes its argument unchanged to the repository method of the same name and runs that call
 * inside execute, whose result is the Flow returned to the caller. The class keeps no state
 * besides the repository reference, so its methods may be called in any order.
 */
package id.dorvano.videoplayer.domain.tribun_detail

import id.dorvano.videoplayer.data.tribun_detail.TribunDetailRepository
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse
import id.dorvano.videoplayer.utils.coroutine.execute

import kotlinx.coroutines.flow.Flow

/**
 * The repository comes in through the constructor, so any TribunDetailRepository implementation
 * can be supplied here.
 */
class TribunDetailInteractor(
    private val tribunDetailRepository: TribunDetailRepository
) : TribunDetailUseCase {

    override suspend fun getDetailVod(xid: String): Flow<TribunDetailVodResponse> = execute {
        tribunDetailRepository.getDetailVod(xid)
    }

    override suspend fun getDetailVodLive(xid: String): Flow<TribunDetailVodLiveResponse> = execute {
        tribunDetailRepository.getDetailVodLive(xid)
    }

    /**
     * The whole param object is forwarded, so every field it carries reaches the repository
     * unchanged.
     */
    override suspend fun getListVod(params: TribunDetailListVodParam): Flow<TribunListVodResponse> = execute {
        tribunDetailRepository.getListVod(params)
    }

    override suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): Flow<TribunDetailVodOthersResponse> = execute {
        tribunDetailRepository.getDetailVodOther(params)
    }

    override suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): Flow<TribunRelatedVodLiveResponse> = execute {
        tribunDetailRepository.getDetailVodLiveOther(params)
    }

    /**
     * The Flow carries a Boolean outcome rather than a response body; what true or false means is
     * decided by the repository.
     */
    override suspend fun patchVodViewers(xid: String): Flow<Boolean> = execute {
        tribunDetailRepository.patchVodViewers(xid)
    }

}
