/*
 * Each call returns a new Compose string state, initially empty.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.mutableStateOf

internal val FeedsScreenSharingPostId = {
    mutableStateOf("")
}
