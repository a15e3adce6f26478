/*
 * Defines the suspending contract for video detail data: single-item lookups keyed by an xid
 * string, list and related-item queries that take parameter objects, and a viewer-count update
 * that reports its outcome as a Boolean.
 */
package id.dorvano.videoplayer.data.tribun_detail

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse

interface TribunDetailRepository {

    /**
     * Implementations return the bare response model, so callers never see a transport envelope.
     */
    suspend fun getDetailVod(xid: String): TribunDetailVodResponse

    suspend fun getDetailVodLive(xid: String): TribunDetailVodLiveResponse

    suspend fun getListVod(params: TribunDetailListVodParam): TribunListVodResponse

    suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): TribunDetailVodOthersResponse

    /**
     * Unlike the VOD variant above, the live-other query returns TribunRelatedVodLiveResponse
     * rather than an others response type.
     */
    suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): TribunRelatedVodLiveResponse

    suspend fun patchVodViewers(xid: String): Boolean

}
