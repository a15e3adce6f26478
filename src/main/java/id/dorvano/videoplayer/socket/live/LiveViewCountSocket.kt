/*
 * Turns a live view-count subscription into a cold Flow. Each collection encodes the request,
 * prepares the inherited socket with it, installs state and message listeners, then connects.
 * Incoming messages are decoded as ViewCountResponse and emitted. A close with a socket error ends
 * the flow with AccidentallySocketClosedException, and a plain close after opening ends it
 * normally.
 */
package id.dorvano.videoplayer.socket.live

import id.dorvano.videoplayer.socket.AppSocket
import id.dorvano.videoplayer.socket.RequestType
import id.dorvano.videoplayer.socket.live.model.ViewCountRequest
import id.dorvano.videoplayer.socket.live.model.ViewCountResponse
import id.dorvano.videoplayer.utils.exception.AccidentallySocketClosedException
import id.dorvano.videoplayer.utils.logger.logKuy
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.encodeToString

/**
 * Use this for Live Stream video of Views Counter
 * */
class LiveViewCountSocket : AppSocket() {

   /**
    * QueryParams, so the CONNECTED branch below never sends the encoded request as a message.
    */
   override val reqType: RequestType
      get() = RequestType.QueryParams

   fun subscribe(request: ViewCountRequest): Flow<ViewCountResponse> {
      logKuy.info { "ws-dorvaNo -> Create channel for request: $request" }
      return channelFlow {
         val encodedRequest = json.encodeToString(request)
         logKuy.info { "ws-dorvaNo -> Encoded request: $encodedRequest" }
         initSocket(encodedRequest)

         // Set by any non-CLOSED state, so an error-free CLOSED arriving before then leaves the
         // flow open.
         var opened = false
         stateListener = { state ->
            logKuy.info { "ws-dorvaNo -> Init Socket Listener State : $state, with error: ${socketError != null}" }
            if (state != State.CLOSED) opened = true

            when {
               state == State.CONNECTED -> {
                  if (reqType == RequestType.MessageBody)
                     sendMessage(encodedRequest)
               }

               state == State.CLOSED && socketError != null -> {
                  handleError("Socket closed unexpectedly.", socketError)
                  stateListener = null
                  messageListener = null
                  close(AccidentallySocketClosedException(socketError))
               }

               state == State.CLOSED && opened -> close()
            }
         }

         messageListener = { message ->
            alreadySentResult = true
            trySend(json.decodeFromString<ViewCountResponse>(message))
         }

         connect()

         // Runs on collector cancellation or channel close, so the socket is disconnected either
         // way.
         awaitClose {
            logKuy.info { "ws-dorvaNo -> Stream closed for request: $request" }
            triggerDisconnect()
         }
      }
   }

   fun unsubscribe(): Flow<Boolean> {
      return createDisconnectChannel()
   }
}
