/*
 * UI state for configuration sections, starting as loading with an empty list and no error.
 */
package mobile.android.tribun.ui.screens.splash.state

import mobile.android.tribun.model.ConfigurationSection

data class ListConfigurationSectionState(
    val list: List<ConfigurationSection> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
