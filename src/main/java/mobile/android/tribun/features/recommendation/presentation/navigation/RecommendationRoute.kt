/*
 * Navigation route patterns for the recommendation feature. Interest and SavedInterest each pair a
 * placeholder pattern with a build function that fills in the mode and selection query arguments.
 */
package mobile.android.tribun.features.recommendation.presentation.navigation

import android.net.Uri
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mobile.android.tribun.shared.analytics.InterestMode

sealed class RecommendationRoute(val route: String = "") {
    data object RecommendationFeed : RecommendationRoute("recommendation_feed")
    data object Interest : RecommendationRoute("interest?mode={mode}") {
        fun base() = "interest"

        fun build(mode: InterestMode = InterestMode.CREATE): String {
            // The mode is sent as the lowercased enum name, so CREATE becomes create.
            val modeValue = mode.name.lowercase()
            return "${base()}?mode=$modeValue"
        }
    }

    data object SavedInterest : RecommendationRoute("saved_interest?mode={mode}&selected={selected}") {
        fun base() = "saved_interest"

        fun build(mode: InterestMode = InterestMode.CREATE, selected: List<String>? = null): String {
            val modeValue = mode.name.lowercase()
            // The selection travels as a URL-encoded JSON array
            val jsonList = selected?.let { Json.encodeToString(it) }
            // With no selection the selected argument is left empty, for example
            // saved_interest?mode=create&selected=.
            val encoded = Uri.encode(jsonList ?: "")
            return "${base()}?mode=$modeValue&selected=$encoded"
        }
    }

    data object Graph : RecommendationRoute("recommendation_graph")
}
