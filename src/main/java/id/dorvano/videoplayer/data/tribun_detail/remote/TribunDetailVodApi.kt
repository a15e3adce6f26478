/*
 * Declares suspend calls that fetch a video's detail, other videos, live detail, related live
 * videos and a video list, plus one call that patches viewers for an xid. Each fetch takes an xid
 * string or a parameter object and returns its payload in a BaseResponse envelope. Every call
 * suspends, so it must run inside a coroutine or another suspend function.
 */
package id.dorvano.videoplayer.data.tribun_detail.remote

import id.dorvano.videoplayer.data.base.BaseResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse

interface TribunDetailVodApi {
    suspend fun getDetailVod(xid: String): BaseResponse<TribunDetailVodResponse>
    suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): BaseResponse<TribunDetailVodOthersResponse>
    suspend fun getDetailVodLive(xid: String): BaseResponse<TribunDetailVodLiveResponse>
    /**
     * Unlike getDetailVodOther, this call's payload is TribunRelatedVodLiveResponse rather than an
     * Others response type.
     */
    suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): BaseResponse<TribunRelatedVodLiveResponse>
    suspend fun getListVod(params: TribunDetailListVodParam): BaseResponse<TribunListVodResponse>
    /**
     * Unlike the fetches, this returns a bare Boolean, with no BaseResponse envelope and no
     * payload.
     */
    suspend fun patchVodViewers(xid: String): Boolean
}
