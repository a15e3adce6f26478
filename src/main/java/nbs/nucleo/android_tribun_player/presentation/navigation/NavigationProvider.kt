package nbs.nucleo.android_tribun_player.presentation.navigation

object NavigationProvider {
    /**
     * Global, mutable and null until assigned, so callers must handle the null case.
     */
    var appNavigator: AppNavigator? = null
}
