package nbs.nucleo.android_tribun_player

/**
 * Functional interface class to handle back navigation
 */
class BackNavigationAction(private val activity: TribunNucleoDetailActivity) : () -> Unit {
    /**
     * Given to the toolbar as onBackClick. It only delegates to the activity.
     */
    override fun invoke() {
        activity.handleBackNavigation()
    }
}
