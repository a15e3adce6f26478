/*
 * Immutable loading and error status, plus an xid that defaults empty.
 */
package mobile.android.tribun.tribun_me.data.state

data class FollowUnFollowRecommendationFigureState(
    val isLoading: Boolean = false,
    val error: String = "",
    val xid: String = ""
)
