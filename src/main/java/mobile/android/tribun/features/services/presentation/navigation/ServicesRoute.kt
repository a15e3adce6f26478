/*
 * Defines navigation route names; the services destination uses "services".
 */
package mobile.android.tribun.features.services.presentation.navigation

sealed class ServicesRoute(val route: String = "") {

    data object Services: ServicesRoute("services")
}
