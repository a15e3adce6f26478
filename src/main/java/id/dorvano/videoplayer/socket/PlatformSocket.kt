package id.dorvano.videoplayer.socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A websocket to one URL over OkHttp, reporting its events to a PlatformSocketListener.
 */
internal class PlatformSocket(url: String) {

    private val socketEndpoint = url
    private var webSocket: WebSocket? = null

    fun openSocket(listener: PlatformSocketListener) {
        val request = Request.Builder().url(socketEndpoint).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = listener.onOpen()

            override fun onMessage(webSocket: WebSocket, text: String) = listener.onMessage(text)

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) =
                listener.onClosing(code, reason)

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                listener.onClosed(code, reason)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                listener.onFailure(t)
        })
    }

    fun closeSocket(code: Int, reason: String) {
        webSocket?.close(code, reason)
        webSocket = null
    }

    fun sendMessage(msg: String) {
        webSocket?.send(msg)
    }

    private companion object {
        val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
