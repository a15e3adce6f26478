/*
 * Declares the suspending calls for VOD detail, live VOD detail, VOD lists, related items and the
 * viewer patch. Each call returns a Flow of its own response type, and TribunDetailInteractor
 * supplies the implementation.
 */
package id.dorvano.videoplayer.domain.tribun_detail

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse

import kotlinx.coroutines.flow.Flow

interface TribunDetailUseCase {

    /**
     * A single xid picks the item; the live detail and patch calls are keyed the same way.
     */
    suspend fun getDetailVod(xid: String) : Flow<TribunDetailVodResponse>

    suspend fun getDetailVodLive(xid: String): Flow<TribunDetailVodLiveResponse>

    suspend fun getListVod(params: TribunDetailListVodParam): Flow<TribunListVodResponse>

    suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): Flow<TribunDetailVodOthersResponse>

    suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): Flow<TribunRelatedVodLiveResponse>

    /**
     * Returns a Flow of Boolean rather than a response body, so callers learn only the outcome.
     */
    suspend fun patchVodViewers(xid: String): Flow<Boolean>
}
