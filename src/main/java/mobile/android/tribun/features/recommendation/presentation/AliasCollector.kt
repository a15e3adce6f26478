/*
 * Maps each emitted position to the alias at that index and passes it to setAlias, using "all"
 * when the position is out of range.
 */
package mobile.android.tribun.features.recommendation.presentation

import kotlinx.coroutines.flow.FlowCollector

class AliasCollector(
    private val viewModel: RecommendationViewModel,
    private val aliases: List<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.setAlias(aliases.getOrElse(value) { "all" })
    }
}
