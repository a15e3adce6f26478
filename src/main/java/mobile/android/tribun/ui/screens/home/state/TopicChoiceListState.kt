/*
 * Topic choice list state; defaults mean loading, no choices and no error.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.topic.Choice

data class TopicChoiceListState(
    val list: List<Choice> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
