/*
 * Runs a block that builds a flow and publishes the flow's results and failures into a UI state
 * holder, which is either a MutableLiveData or a MutableStateFlow. Each helper re-collects the
 * flow once after a failure, unless the failure is an ApiError coded ERRR999. Any error left after
 * that becomes TribunUiState.Fail, with a message chosen by the error's type. Each emission either
 * becomes TribunUiState.Success or is passed to an onCollect callback.
 */
package nbs.nucleo.android_tribun_player.utils

import androidx.lifecycle.MutableLiveData
import id.dorvano.videoplayer.domain.exception.ApiError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

/**
 * LiveData.value is assigned directly, so callers must run on the main thread. The call suspends
 * until the flow completes or fails.
 */
suspend fun <U> proceed(
    outputLiveData: MutableLiveData<TribunUiState<U>>,
    block: suspend () -> Flow<U>
) {
    // retryWhen comes before catch, so a failure that is retried never reaches the error mapping.
    // The attempt counter is 0 on the first failure, so two timeouts in a row re-collect once and
    // then produce one Fail.
    block()
        .retryWhen { cause, attempt ->
            isApiErrorCanRetry(cause) && attempt == 0L
        }
        .catch { e ->
            if (e is ApiError) {
                outputLiveData.value = TribunUiState.Fail(e, e.errorMessage)
            } else {
                // An UnknownHostException gets the fixed server message only when
                // isNetworkConnected() returns false. Otherwise it keeps its own message, which
                // may be null.
                if (e is UnknownHostException) {
                    if (!isNetworkConnected()) {
                        outputLiveData.value =
                            TribunUiState.Fail(e, "Tidak dapat terhubung ke server")
                    } else {
                        outputLiveData.value = TribunUiState.Fail(e, e.message)
                    }
                } else {
                    outputLiveData.value = TribunUiState.Fail(e, e.message)
                }
            }
        }
        .collect {
            outputLiveData.value = TribunUiState.Success(it)
        }
}
/**
 * Emissions go to onCollect instead of the LiveData, so the LiveData is written only on failure.
 * An exception thrown inside onCollect is downstream of catch, so it propagates to the caller
 * instead of becoming a Fail.
 */
suspend fun <U> proceed(
    outputLiveData: MutableLiveData<TribunUiState<U>>,
    onCollect : (U)-> Unit,
    block: suspend () -> Flow<U>
) {
    block()
        .retryWhen { cause, attempt ->
            isApiErrorCanRetry(cause) && attempt == 0L
        }
        .catch { e ->
            if (e is ApiError) {
                outputLiveData.value = TribunUiState.Fail(e, e.errorMessage)
            } else {
                if (e is UnknownHostException) {
                    if (!isNetworkConnected()) {
                        outputLiveData.value =
                            TribunUiState.Fail(e, "Tidak dapat terhubung ke server")
                    } else {
                        outputLiveData.value = TribunUiState.Fail(e, e.message)
                    }
                } else {
                    outputLiveData.value = TribunUiState.Fail(e, e.message)
                }
            }
        }
        .collect {
            onCollect(it)
        }
}


/**
 * Uses the same retry and error mapping as proceed but writes to a MutableStateFlow. A StateFlow
 * ignores a value equal to its current one, so setting an identical Fail or Success twice does not
 * emit again.
 */
suspend fun <U> proceedFlow(
    outputStateFlow: MutableStateFlow<TribunUiState<U>>,
    block: suspend () -> Flow<U>
) {
    block()
        .retryWhen { cause, attempt ->
            isApiErrorCanRetry(cause) && attempt == 0L
        }
        .catch { e ->
            if (e is ApiError) {
                outputStateFlow.value = TribunUiState.Fail(e, e.errorMessage)
            } else {
                if (e is UnknownHostException) {
                    if (!isNetworkConnected()) {
                        outputStateFlow.value =
                            TribunUiState.Fail(e, "Tidak dapat terhubung ke server")
                    } else {
                        outputStateFlow.value = TribunUiState.Fail(e, e.message)
                    }
                } else {
                    outputStateFlow.value = TribunUiState.Fail(e, e.message)
                }
            }
        }
        .collect {
            outputStateFlow.value = TribunUiState.Success(it)
        }
}

/**
 * Like the StateFlow variant above, but only failures are written to the StateFlow.
 */
suspend fun <U> proceedFlow(
    outputStateFlow: MutableStateFlow<TribunUiState<U>>,
    onCollect : (U) -> Unit,
    block: suspend () -> Flow<U>
) {
    block()
        .retryWhen { cause, attempt ->
            isApiErrorCanRetry(cause) && attempt == 0L
        }
        .catch { e ->
            if (e is ApiError) {
                outputStateFlow.value = TribunUiState.Fail(e, e.errorMessage)
            } else {
                if (e is UnknownHostException) {
                    if (!isNetworkConnected()) {
                        outputStateFlow.value =
                            TribunUiState.Fail(e, "Tidak dapat terhubung ke server")
                    } else {
                        outputStateFlow.value = TribunUiState.Fail(e, e.message)
                    }
                } else {
                    outputStateFlow.value = TribunUiState.Fail(e, e.message)
                }
            }
        }
        .collect {
            onCollect(it)
        }
}



// API errors with code ERRR999 are never retried
private fun isApiErrorCanRetry(cause:Throwable) : Boolean{
    // Any other throwable, including exceptions that are not ApiError, counts as retryable.
    return !(cause is ApiError && cause.errorCode == "ERRR999")
}
