package mobile.android.tribun.tribun_me.navigation

import androidx.navigation.NavController

/**
 * Opens a route of the Tribun Me graph, given either as a [TribunMeRoute] or as its route string.
 */
fun NavController.navigateTribunMe(route: Any) {
    navigate(if (route is TribunMeRoute) route.route else route.toString())
}
