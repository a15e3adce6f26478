package nbs.nucleo.android_tribun_player

/**
 * Retries playback; the received value is ignored.
 */
internal class PlaybackRetryHandler(
    private val activity: TribunNucleoDetailActivity,
) : (Int) -> Unit {
    /**
     * delay is unused, so every value triggers the same retry.
     */
    override fun invoke(delay: Int): Unit = activity.retryPlayback()
}
