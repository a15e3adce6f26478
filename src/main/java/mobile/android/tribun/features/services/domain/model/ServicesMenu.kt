/*
 * Holds one entry of the services menu as the repository returns it.
 */
package mobile.android.tribun.features.services.domain.model

data class ServicesMenu(
    val id: Int,
    val icon: String,
    val title: String,
    val description: String,
    val url: String,
    val cookieType: String,
    val segment: String
)
