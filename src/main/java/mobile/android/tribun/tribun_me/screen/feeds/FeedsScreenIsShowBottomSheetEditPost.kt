/*
 * Each call returns a new Compose boolean state, initially false.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.mutableStateOf

internal val FeedsScreenIsShowBottomSheetEditPost = {
    mutableStateOf(false)
}
