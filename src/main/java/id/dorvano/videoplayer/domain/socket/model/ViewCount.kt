/*
 * Holds the viewer count reported for one live stream at a timestamp.
 */
package id.dorvano.videoplayer.domain.socket.model

data class ViewCount(
    val liveStreamId: String,
    val timestamp: Int,
    val viewerCount: Int
)
