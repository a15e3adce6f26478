package mobile.android.tribun.tribun_me.navigation

import androidx.navigation.NavController

/**
 * Opens a route of the Tribun Me graph, given either as its route string or as its [TribunMeRoute].
 */
fun NavController.navigateTribunMe(route: String) {
    navigate(route)
}

fun NavController.navigateTribunMe(route: TribunMeRoute) {
    navigateTribunMe(route.route)
}
