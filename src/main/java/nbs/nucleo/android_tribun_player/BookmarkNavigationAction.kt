package nbs.nucleo.android_tribun_player

/**
 * Functional interface class to handle bookmark navigation
 */
class BookmarkNavigationAction(private val activity: TribunNucleoDetailActivity) : () -> Unit {
    /**
     * Called from the snackbar host. It only delegates to the activity.
     */
    override fun invoke() {
        activity.navigateToBookmark()
    }
}
