/*
 * Holds the interest-section screen state: the sections shown, a loading flag that starts true,
 * and an optional error message.
 */
package mobile.android.tribun.ui.screens.interest.state

import mobile.android.tribun.model.ConfigurationSection

data class ListInteresetSectionState(
	val list: List<ConfigurationSection> = emptyList(),
	val isLoading: Boolean = true,
	val errorMessage: String? = null
)
