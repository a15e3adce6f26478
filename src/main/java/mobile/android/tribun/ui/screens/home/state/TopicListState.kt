/*
 * Topic section list state; defaults start as loading with no sections and no error.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.ConfigurationSection

data class TopicListState(
    val list: List<ConfigurationSection> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
