/*
 * Each call returns a new Compose boolean state, initially true.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.mutableStateOf

internal val FeedsScreenShouldRefetchFeeds = {
    mutableStateOf(true)
}
