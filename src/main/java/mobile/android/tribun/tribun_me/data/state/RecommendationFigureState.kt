/*
 * Holds a loading flag, error text and a RecommendationFigureItem list, which is a var and can be
 * reassigned on an instance.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem

data class RecommendationFigureState (
    val isLoading: Boolean = false,
    var recommendationFigures:  List<RecommendationFigureItem> = emptyList(),
    val error: String = ""
)
