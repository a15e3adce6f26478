/*
 * Each call creates a new Compose string state that starts empty, so no two callers share one
 * holder.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedsDetailScreenTagReplyInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
