/*
 * Pairs a device id with the id of a live stream.
 */
package id.dorvano.videoplayer.domain.socket.model

data class ViewCountParam(
    val deviceId: String,
    val liveStreamId: String
)
