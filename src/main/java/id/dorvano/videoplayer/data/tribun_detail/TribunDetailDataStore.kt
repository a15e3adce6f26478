/*
 * Implements the detail repository by passing each call to the injected remote API and, for every
 * read, returning only the data field of what the API gives back, so callers get the bare response
 * model. The viewer-count patch is the one call passed through unchanged, returning the API's
 * Boolean as is. The class holds no state beyond the API reference, so nothing is cached and every
 * call reaches the API again.
 */
package id.dorvano.videoplayer.data.tribun_detail

import id.dorvano.videoplayer.data.tribun_detail.remote.TribunDetailVodApi
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse

class TribunDetailDataStore
(
    private val tribunDetailVodApi: TribunDetailVodApi
): TribunDetailRepository {

    // There is no error handling in this class, so whatever the API call throws reaches the caller
    // unchanged.
    override suspend fun getDetailVod(xid: String): TribunDetailVodResponse {
        return tribunDetailVodApi.getDetailVod(xid).data
    }

    override suspend fun getDetailVodLive(xid: String): TribunDetailVodLiveResponse {
        return tribunDetailVodApi.getDetailVodLive(xid).data
    }

    override suspend fun getListVod(params: TribunDetailListVodParam): TribunListVodResponse {
        return tribunDetailVodApi.getListVod(params).data
    }

    override suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): TribunDetailVodOthersResponse {
        return tribunDetailVodApi.getDetailVodOther(params).data
    }

    override suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): TribunRelatedVodLiveResponse {
        return tribunDetailVodApi.getDetailVodLiveOther(params).data
    }

    override suspend fun patchVodViewers(xid: String): Boolean {
        return tribunDetailVodApi.patchVodViewers(xid)
    }
}
