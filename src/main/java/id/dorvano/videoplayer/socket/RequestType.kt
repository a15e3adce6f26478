package id.dorvano.videoplayer.socket

/**
 * Only MessageBody makes the request get sent after connecting.
 */
enum class RequestType {
   MessageBody, // if you want to request as message
   QueryParams // if you want to request as queries
}
