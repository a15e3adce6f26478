/*
 * Wraps a suspending block as a cold Flow that runs the block and emits its single result on the
 * given context, Dispatchers.Default unless one is passed.
 */
package id.dorvano.videoplayer.utils.coroutine

import id.dorvano.videoplayer.data.exception.TribunApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

fun <T> execute(
    context: CoroutineContext = Dispatchers.Default,
    block: suspend () -> T,
): Flow<T> = flow {
    try {
        val data = block()
        emit(data)
    }catch (e: TribunApiException) {
        // A TribunApiException is rethrown as whatever its map returns from its own success and
        // message; any other exception passes through unchanged.
        throw e.map(e.success, e.message)
    }
}.flowOn(context)
