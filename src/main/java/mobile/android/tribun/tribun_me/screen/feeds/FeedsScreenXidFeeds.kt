/*
 * Each call creates a separate Compose string state holder, initially empty.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val FeedsScreenXidFeeds: () -> MutableState<String> = {
    mutableStateOf("")
}
