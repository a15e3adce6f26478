/*
 * Converts between socket and domain models: responses become ViewCount with fallbacks for missing
 * fields, and params become socket requests.
 */
package id.dorvano.videoplayer.domain.socket.mapper

import id.dorvano.videoplayer.domain.socket.model.ViewCount
import id.dorvano.videoplayer.domain.socket.model.ViewCountParam
import id.dorvano.videoplayer.socket.live.model.ViewCountRequest
import id.dorvano.videoplayer.socket.live.model.ViewCountResponse
import id.dorvano.videoplayer.utils.mapper.orZero

/**
 * A missing id becomes empty; viewerCount is raised to at least 1, so a reported 0 or -3 comes out
 * as 1.
 */
fun ViewCountResponse.toDomain(): ViewCount {
    return ViewCount(
        liveStreamId = liveStreamId.orEmpty(),
        timestamp = timestamp.orZero(),
        viewerCount = viewerCount.orZero().coerceAtLeast(1)
    )
}

/**
 * Copies deviceId and liveStreamId across as they are.
 */
fun ViewCountParam.toRequest(): ViewCountRequest {
    return ViewCountRequest(
        deviceId = deviceId,
        liveStreamId = liveStreamId
    )
}
