/*
 * Wraps a PlatformSocket in a small state machine and exposes each request as a Kotlin Flow.
 * createChannel encodes the request to JSON, initSocket builds the socket URL, initListener
 * connects state and message callbacks to the flow's producer, and connect opens the socket.
 * Callbacks from the platform socket update currentState, and its setter passes every change to
 * stateListener, which sends the request body, ends the flow or raises an error. webSocket, both
 * listeners and socketError are shared mutable state, and initSocket must run before connect or
 * openSocket is skipped on a null socket.
 */
package id.dorvano.videoplayer.socket

import id.dorvano.videoplayer.DorvanoSharedPublicConfig
import id.dorvano.videoplayer.utils.exception.AccidentallySocketClosedException
import id.dorvano.videoplayer.utils.logger.logKuy
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AppSocket: KoinComponent {

    /**
     * The platform callbacks normally move the state from CONNECTING to CONNECTED, then to CLOSING
     * and finally CLOSED.
     */
    enum class State { CONNECTING, CONNECTED, CLOSING, CLOSED }

    companion object {
        /**
         * Sent by disconnect as the close code on a deliberate close.
         */
        const val CLOSE_SOCKET_REQUEST_CODE = 4998
        const val CLOSE_SOCKET_TO_OPEN_NEW_ONE_REQUEST_CODE = 4999
    }

    val json: Json by inject()

    private var webSocket: PlatformSocket? = null

    var messageListener: ((String) -> Unit)? = null
    /**
     * Assigning a listener calls it at once with the current state, so a new listener always sees
     * one state before any change.
     */
    var stateListener: ((State) -> Unit)? = null
        set(value) {
            field = value
            field?.invoke(currentState)
        }
    /**
     * Every assignment notifies stateListener, even when the value is unchanged.
     */
    @Volatile
    private var currentState: State = State.CLOSED
        set(value) {
            field = value
            this@AppSocket.stateListener?.invoke(field)
        }

    @Volatile
    var socketError: Throwable? = null

    /**
     * The message listener sets this to true, and nothing here resets it.
     */
    var alreadySentResult = false

    private val socketListener = object : PlatformSocketListener {
        override fun onOpen() {
            logKuy.info { "ws-dorvaNo -> WebSocket connection opened" }
            currentState = State.CONNECTED
        }

        override fun onMessage(msg: String) {
            logKuy.info { "ws-dorvaNo -> Received message: $msg" }
            messageListener?.invoke(msg)
        }

        override fun onFailure(t: Throwable) {
            logKuy.info { "ws-dorvaNo -> WebSocket failure: ${t.message}" }
            // The error is stored before the state becomes CLOSED, so stateListener already sees a
            // non-null socketError when it handles CLOSED.
            socketError = t
            currentState = State.CLOSED
        }

        override fun onClosing(code: Int, reason: String) {
            logKuy.info { "ws-dorvaNo -> WebSocket closing. Code: $code, Reason: $reason" }
            currentState = State.CLOSING
        }

        override fun onClosed(code: Int, reason: String) {
            logKuy.info { "ws-dorvaNo -> WebSocket closed. Code: $code, Reason: $reason" }
            currentState = State.CLOSED
        }
    }

    fun connect() {
        logKuy.info { "ws-dorvaNo -> Connecting to WebSocket" }
        // Clears a stale failure so it cannot trip the CLOSED-with-error branch on a new attempt.
        socketError = null
        currentState = State.CONNECTING
        webSocket?.openSocket(socketListener)
    }

    private fun disconnect() {
        logKuy.info { "ws-dorvaNo -> Disconnecting. Current state: $currentState" }
        // The guard stops a second close call while already CLOSING or CLOSED; the socket
        // reference is then dropped, so a later connect needs initSocket first.
        if (currentState != State.CLOSING && currentState != State.CLOSED) {
            currentState = State.CLOSING
            webSocket?.closeSocket(
                CLOSE_SOCKET_REQUEST_CODE,
                "The user has closed the connection."
            )
            webSocket = null
        } else {
            logKuy.info { "ws-dorvaNo -> Already disconnecting or closed" }
        }
    }

    fun triggerDisconnect() {
        if (currentState == State.CONNECTING || currentState == State.CONNECTED) {
            disconnect()
        }
    }

    fun sendMessage(msg: String) {
        logKuy.info { "ws-dorvaNo -> Send Message: $msg" }
        if (currentState != State.CONNECTED) {
            // A send while not CONNECTED is handled as an error, and the socket is disconnected.
            handleError("Cannot send message. Socket is not connected.", forceDisconnect = true)
            return
        }
        webSocket?.sendMessage(msg)
        logKuy.info { "ws-dorvaNo -> Message sent successfully" }
    }

    fun handleError(message: String, throwable: Throwable? = null, forceDisconnect: Boolean = false) {
        logKuy.error { "ws-dorvaNo -> Socket Error: $message" }
        throwable?.let {
            logKuy.info { "ws-dorvaNo -> Socket Error Throwable" }
        }
        // This overwrites any earlier error, including with null when no throwable is given.
        socketError = throwable
        if (forceDisconnect || currentState != State.CLOSED) {
            logKuy.info { "ws-dorvaNo -> Forcing disconnect due to error" }
            disconnect()
        }
    }

    /**
     * Because the setter replays the state, a socket that is already CLOSED makes this flow emit
     * true and close at once; otherwise the flow waits for onClosed. The previous listener keeps
     * receiving every state.
     */
    fun createDisconnectChannel(): Flow<Boolean> = channelFlow {
        triggerDisconnect()
        val previousListener = stateListener
        stateListener = { state ->
            previousListener?.invoke(state)
            logKuy.info { "ws-dorvaNo -> Creating disconnect channel state: $state" }
            if (state == State.CLOSED) {
                trySend(true)
                close()
            }
        }
        awaitClose()
    }

    /**
     * The order matters: the URL must exist and the listeners must be set before connect fires the
     * first state change.
     */
    inline fun <reified T, reified R> createChannel(request: R): Flow<T> {
        logKuy.info { "ws-dorvaNo -> Creating channel for request: $request" }
        return channelFlow {
            val jsonRequest = json.encodeToString(json.serializersModule.serializer(), request)
            logKuy.info { "ws-dorvaNo -> Encoded request: $jsonRequest" }
            initSocket(jsonRequest)
            initListener<T>(jsonRequest, this)
            connect()

            // Cancelling the collector disconnects the socket.
            awaitClose {
                logKuy.info { "ws-dorvaNo -> Stream closed for request: $request" }
                triggerDisconnect()
            }
        }
    }

    fun initSocket(jsonRequest: String){
        logKuy.info { "ws-dorvaNo -> Initializing socket with request: $jsonRequest" }
        // The lazy delegate means the request is parsed only when its fields become query
        // parameters.
        val jsonAsMap by lazy { parseJsonToMap(jsonRequest) }
        val websocketUrl = if (reqType == RequestType.MessageBody) {
            DorvanoSharedPublicConfig.WEBSOCKET_URL
        } else {
            URLBuilder(
                DorvanoSharedPublicConfig.WEBSOCKET_URL
            ).apply {
                protocol = URLProtocol.WS
                jsonAsMap.forEach { (name, value) ->
                    parameters.append(name, value)
                }
            }.buildString()
        }
        logKuy.info { "ws-dorvaNo -> Socket URL created: $websocketUrl" }
        webSocket = PlatformSocket(websocketUrl)
    }

    private fun parseJsonToMap(jsonString: String): Map<String, String> {
        val jsonElement = json.parseToJsonElement(jsonString)
        val jsonObject = jsonElement.jsonObject
        // jsonPrimitive throws for nested objects or arrays, and content drops the string quotes,
        // so "a" becomes a.
        return jsonObject.entries.associate { (key, value) ->
            key to value.jsonPrimitive.content
        }
    }

    inline fun <reified T> initListener(jsonRequest: String, scope: ProducerScope<T>){
        // The replayed initial CLOSED state arrives while opened is still false, so it does not
        // end the flow before the socket has opened.
        var opened = false
        stateListener = { state ->
            logKuy.info { "ws-dorvaNo -> Init Socket Listener State : $state, with error: ${socketError != null}" }
            if (state != State.CLOSED) {
                opened = true
            }
            if (state == State.CONNECTED) {
                if (reqType == RequestType.MessageBody) {
                    sendMessage(jsonRequest)
                }
            } else if (state == State.CLOSED && socketError != null) {
                // The listeners are cleared before the producer closes, so later callbacks cannot
                // reach the closed channel.
                handleError("Socket closed unexpectedly.", socketError)
                stateListener = null
                messageListener = null
                scope.close(AccidentallySocketClosedException(socketError))
            } else if (state == State.CLOSED && opened) {
                scope.close()
            }
        }

        // Each incoming text is decoded as T and offered to the flow without suspending.
        messageListener = { text: String ->
            alreadySentResult = true
            scope.trySend(json.decodeFromString(json.serializersModule.serializer(), text))
        }
    }

    private fun reconnectOnFailure() {
        logKuy.info { "ws-dorvaNo -> Checking if reconnection is needed" }
        if (shouldReconnect()) {
            logKuy.info { "ws-dorvaNo -> Reconnection required, starting process" }
            CoroutineScope(Dispatchers.IO).launch {
                reconnectWithBackoff()
            }
        } else {
            logKuy.info { "ws-dorvaNo -> Reconnection not needed" }
        }
    }

    private suspend fun reconnectWithBackoff(attempt: Int = 1, maxAttempts: Int = 5) {
        if (attempt > maxAttempts) {
            logKuy.error { "ws-dorvaNo -> Max reconnect attempts ($maxAttempts) reached" }
            return
        }

        logKuy.info { "ws-dorvaNo -> Attempting to reconnect (attempt $attempt/$maxAttempts)" }

        // The delay grows linearly: 1s, 2s, 3s, 4s, 5s, which adds up to 15s over five attempts.
        delay(1000L * attempt)
        logKuy.info { "ws-dorvaNo -> Connecting..." }
        connect()

        // Check if connection was successful
        if (currentState == State.CONNECTED) {
            logKuy.info { "ws-dorvaNo -> Reconnection successful on attempt $attempt" }
        } else {
            logKuy.info { "ws-dorvaNo -> Reconnection failed, scheduling next attempt" }
            reconnectWithBackoff(attempt + 1, maxAttempts)
        }
    }

    // Abstract method for request type
    abstract val reqType: RequestType

    /**
     * Returns true unconditionally.
     */
    private fun shouldReconnect() = true
}
