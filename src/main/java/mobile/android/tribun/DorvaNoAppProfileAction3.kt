/*
 * Function object that navigates the captured appState to ProfileRoute.Profile.route each time it
 * is invoked.
 */
package mobile.android.tribun

import mobile.android.tribun.features.profile.presentation.navigation.ProfileRoute

private class DorvaNoAppProfileAction3(private val appState: DorvanoAppState) : () -> Unit {
    override fun invoke() = appState.navigate(ProfileRoute.Profile.route)
}
