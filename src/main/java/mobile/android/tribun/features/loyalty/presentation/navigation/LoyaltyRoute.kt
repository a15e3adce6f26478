package mobile.android.tribun.features.loyalty.presentation.navigation

/**
 * The empty default goes unused here; LoyaltyWeb passes its own route.
 */
sealed class LoyaltyRoute(val route: String = "") {
    // Solo una ruta de web (no hay lista ni detalles)
    data object LoyaltyWeb : LoyaltyRoute("loyalty_webview")
}
