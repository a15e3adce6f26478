/*
 * Coroutine helpers that keep exceptions from escaping: safeIo shifts the block to the IO
 * dispatcher and wraps the outcome in a Result, while optional delegates to optionalResult, which
 * adds a timeout, logging and a null result.
 */
package mobile.android.tribun.shared.common.utils

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

const val DEFAULT_OPTIONAL_TIMEOUT_MS = 2500L

suspend inline fun <T> safeIo(crossinline block: suspend () -> T): Result<T> =
    withContext(Dispatchers.IO) { runCatching { block() } }

/**
 * Returns Unit when block completes within timeoutMs, otherwise null.
 */
suspend fun optional(
    tag: String,
    timeoutMs: Long = DEFAULT_OPTIONAL_TIMEOUT_MS,
    block: suspend () -> Unit
): Unit? = optionalResult(tag, timeoutMs, block)

private const val TAG_OPT_FAIL = "OPT_FAIL"
private const val TAG_OPT_TIMEOUT = "OPT_TIMEOUT"

// Runs block within timeoutMs; failures and timeouts are logged and yield null.
suspend fun <T> optionalResult(
    tag: String,
    timeoutMs: Long = DEFAULT_OPTIONAL_TIMEOUT_MS,
    block: suspend () -> T
): T? {
    val result = withTimeoutOrNull(timeoutMs) {
        runCatching { block() }
            .onFailure { e -> Log.d(TAG_OPT_FAIL, "$tag: ${e.message}") }
            .getOrNull()
    }
    if (result == null) Log.d(TAG_OPT_TIMEOUT, tag)
    return result
}
