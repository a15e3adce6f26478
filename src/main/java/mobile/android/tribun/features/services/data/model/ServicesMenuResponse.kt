/*
 * Wrapper whose data list holds the menu items parsed from the config.
 */
package mobile.android.tribun.features.services.data.model

data class ServicesMenuResponse(
    val data: List<ServiceMenuItem> = emptyList()
)
