/*
 * Holds the services screen's UI state, starting as loading with no items and no error.
 */
package mobile.android.tribun.features.services.presentation.state

import mobile.android.tribun.features.services.domain.model.ServicesMenu

data class ServiceState(
    val loading: Boolean = true,
    val items: List<ServicesMenu> = emptyList(),
    val error: String? = null
)
