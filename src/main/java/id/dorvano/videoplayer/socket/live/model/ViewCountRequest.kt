/*
 * Serializable data holding a non-null device ID and live stream ID.
 */
package id.dorvano.videoplayer.socket.live.model

import kotlinx.serialization.Serializable

@Serializable
data class ViewCountRequest(
    val deviceId: String,
    val liveStreamId: String
)
