package nbs.nucleo.android_tribun_player

/**
 * Marks the player error as shown.
 */
internal class PlayerErrorHandler(
    private val activity: TribunNucleoDetailActivity,
) : () -> Unit {
    override fun invoke(): Unit {
        // handleNetworkAvailable clears this flag again after a network error recovers.
        activity.showPlayerError = true
    }
}
