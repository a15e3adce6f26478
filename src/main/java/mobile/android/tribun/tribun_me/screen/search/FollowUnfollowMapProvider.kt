/*
 * Wraps a Compose State map as a function, reading State.value on each call so the caller gets the
 * current map.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.State

internal class FollowUnfollowMapProvider(
    private val followUnfollowOwnerAndLoadingMap: State<Map<String, Boolean>>
) : () -> Map<String, Boolean> {
    override fun invoke(): Map<String, Boolean> {
        return followUnfollowOwnerAndLoadingMap.value
    }
}
