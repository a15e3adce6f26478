package nbs.nucleo.android_tribun_player.presentation.navigation

object NavigationProvider {
    /**
     * Global, mutable and null until assigned, so callers must handle the null case.
     */
    @JvmField
    var appNavigator: AppNavigator? = null

    // Accessor forms some callers use; a plain field above keeps them from clashing with it.
    fun setAppNavigator(navigator: AppNavigator?) {
        appNavigator = navigator
    }

    fun getAppNavigator(): AppNavigator? = appNavigator
}
