/*
 * Callbacks for a socket's lifecycle: open, each text message, closing, closed, failure.
 */
package id.dorvano.videoplayer.socket

internal interface PlatformSocketListener {
   fun onOpen()
   fun onMessage(msg: String)
   fun onClosing(code: Int, reason: String)
   fun onClosed(code: Int, reason: String)
   fun onFailure(t: Throwable)
}
