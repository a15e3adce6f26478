/*
 * Adds one InterestCard per topic to a lazy grid, marking cards whose alias is in the selected set
 * and sending taps to the view model's toggleAlias.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.features.recommendation.domain.model.InterestTopic
import mobile.android.tribun.features.recommendation.presentation.components.InterestCard
import mobile.android.tribun.features.recommendation.presentation.state.RecommendationState

internal fun LazyGridScope.interestItems(
    interestState: RecommendationState<List<InterestTopic>, Unit>,
    selected: State<Set<String>>,
    viewModel: RecommendationViewModel,
) {
    // Callers must pass a Success state; any other state makes this cast throw.
    val data = (interestState as RecommendationState.Success).data
    items(
        count = data.size,
        key = { index -> data[index].alias }, // stable key
        contentType = { null }, // single item type
    ) { index ->
        val topic = data[index]
        // Membership is by alias, so the selection survives reordering of data.
        val isSelected = topic.alias in selected.value

        InterestCard(
            modifier = Modifier.padding(3.dp),
            interest = topic,
            isSelected = isSelected,
            onItemSelected = { viewModel.toggleAlias(topic.alias) }, // pass alias, not index
        )
    }
}
