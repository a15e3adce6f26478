/*
 * Nullable fields defaulting to null let Gson leave absent JSON keys empty for the mapper to
 * check.
 */
package mobile.android.tribun.features.services.data.model

data class ServiceMenuItem(
    val id: Int? = null,
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val cookieType: String? = null,
    val segment: String? = null,
    val active: Boolean? = null,
)
