/*
 * Serializable view-count record whose stream ID, timestamp and viewer count may each be null.
 */
package id.dorvano.videoplayer.socket.live.model

import kotlinx.serialization.Serializable

@Serializable
data class ViewCountResponse(
    val liveStreamId: String?,
    val timestamp: Int?,
    val viewerCount: Int?
)
