package nbs.nucleo.android_tribun_player

/**
 * Clears the network error state and retries playback once the connection is back
 * after a network playback error.
 */
internal fun TribunNucleoDetailActivity.handleNetworkAvailable() {
    // Playback is retried only when the connection error came with a network playback error.
    if (isConnectionInternetError && playerErrorNetwork) {
        playerErrorNetwork = false
        isConnectionInternetError = false
        incrementalTimerViewModel.resetTimer()
        showPlayerError = false
        retryPlayback()
    }
}
