/*
 * Wraps a Ktor HttpClient to fetch video-on-demand and livestream data and to report a view. Each
 * call issues one request against a relative path, "vod-contents" or "livestreams", and
 * deserializes the body into a BaseResponse of the matching response type. The three list methods
 * share one pattern: send skip and limit, send sortBy when present, then turn a whitelist of
 * filter entries into "filters[key]" query parameters. No state is kept between calls beyond the
 * injected client.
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

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.url

/**
 * The paths given to url() are relative, so the injected client has to supply the host and any
 * base path.
 */
class TribunDetailVodApiImpl(
    private val httpClient: HttpClient,
) : TribunDetailVodApi {

    /**
     * Fetches one VOD item by its xid. body() picks its target type from the declared return type,
     * so changing that type changes how the JSON is parsed.
     */
    override suspend fun getDetailVod(xid: String): BaseResponse<TribunDetailVodResponse> {
        val response = httpClient.get {
            url("vod-contents/$xid")
        }
        return response.body()
    }

    /**
     * Fetches one livestream by xid, using the same single-GET pattern as getDetailVod.
     */
    override suspend fun getDetailVodLive(xid: String): BaseResponse<TribunDetailVodLiveResponse> {
        val response = httpClient.get {
            url("livestreams/$xid")
        }
        return response.body()
    }

    /**
     * Pages through VOD items. skip and limit are always sent, and sortBy only when it is
     * non-null.
     */
    override suspend fun getListVod(params: TribunDetailListVodParam): BaseResponse<TribunListVodResponse> {
        val response = httpClient.get {
            url("vod-contents")

            parameter("skip", params.skip)
            parameter("limit", params.limit)

            params.sortBy?.let { parameter("sortBy", it) }

            // Filters are turned into a map and filtered by key. Null values are skipped, and keys
            // outside the six listed ones are dropped without notice. For example, {name="abc",
            // foo="x", hasAds=null} sends only filters[name]=abc.
            params.filters
                ?.toMap()
                ?.forEach { (key, value) ->
                    value ?: return@forEach

                    when {
                        // tagXids is sent only when it is a non-empty List. A String or any other
                        // type under this key matches no branch and is dropped.
                        key == "tagXids" &&
                                value is List<*> &&
                                value.isNotEmpty() ->
                            parameter("filters[tagXids]", value)

                        // Scalar filters are checked through toString(), so an empty String is
                        // left out, while a value such as 0 or false ("0", "false") is still sent.
                        key == "name" && value.toString().isNotEmpty() -> parameter(
                            "filters[${key}]",
                            value
                        )

                        key == "orientationId" && value.toString().isNotEmpty() -> parameter(
                            "filters[${key}]",
                            value
                        )

                        key == "categoryXid" && value.toString().isNotEmpty() -> parameter(
                            "filters[${key}]",
                            value
                        )

                        key == "omitXid" && value.toString().isNotEmpty() -> parameter(
                            "filters[${key}]",
                            value
                        )

                        key == "hasAds" && value.toString().isNotEmpty() -> parameter(
                            "filters[${key}]",
                            value
                        )
                    }
                }
        }
        return response.body()
    }


    /**
     * Builds the same kind of VOD listing query, but here tagXids is only checked through
     * toString(), so any non-null value whose text is not empty is sent, whatever its type.
     */
    override suspend fun getDetailVodOther(params: TribunDetailVodOthersParam): BaseResponse<TribunDetailVodOthersResponse> {
        val response = httpClient.get {
            url("vod-contents")

            parameter("skip", params.skip)

            parameter("limit", params.limit)

            params.sortBy?.let {
                parameter("sortBy", it)
            }

            params.filters?.toMap()?.forEach { (key, value) ->
                value ?: return@forEach
                if (key == "tagXids" && value.toString().isNotEmpty()) {
                    parameter("filters[$key]", value)
                } else if (key == "name" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "orientationId" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "categoryXid" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "omitXid" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "hasAds" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                }
            }
        }
        return response.body()
    }

    /**
     * Lists livestreams. The accepted filter keys are statusId, tagXids, orientationId, omitXid
     * and hasAds; name and categoryXid are not forwarded here.
     */
    override suspend fun getDetailVodLiveOther(params: TribunDetailVodLiveOtherParam): BaseResponse<TribunRelatedVodLiveResponse> {
        val response = httpClient.get {
            url("livestreams")

            parameter("skip", params.skip)

            parameter("limit", params.limit)

            params.sortBy?.let {
                parameter("sortBy", it)
            }

            params.filters?.toMap()?.forEach { (key, value) ->
                value ?: return@forEach
                if (key == "statusId" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "tagXids" && value.toString().isNotEmpty()) {
                    parameter("filters[$key]", value)
                } else if (key == "orientationId" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "omitXid" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                } else if (key == "hasAds" && value.toString().isNotEmpty()) {
                    parameter("filters[${key}]", value)
                }
            }
        }
        return response.body()
    }

    /**
     * Sends a PATCH to the item's viewers path and discards the response. The returned true only
     * means the call finished without throwing, not that the server accepted it.
     */
    override suspend fun patchVodViewers(xid: String): Boolean {
        httpClient.patch {
            url("vod-contents/$xid/viewers")
        }

        return true
    }
}
