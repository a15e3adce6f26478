package nbs.nucleo.android_tribun_player

/**
 * Retries playback; the received value is ignored.
 */
internal class PlaybackRetryHandler(
    private val activity: TribunNucleoDetailActivity,
) : (Int) -> Unit {
    /**
     * p1 is unused, so every value triggers the same retry.
     */
    override fun invoke(p1: Int): Unit = activity.retryPlayback()
}
