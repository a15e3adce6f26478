/*
 * Factory lambda that creates a new MutableState<Boolean> starting at false on each call, so every
 * caller gets its own collapsed state.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FeedsDetailItemContentTextIsExpanded : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
