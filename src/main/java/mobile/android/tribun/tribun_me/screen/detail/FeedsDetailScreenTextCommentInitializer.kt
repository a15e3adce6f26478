/*
 * Builds a separate empty-string Compose mutable state on every invocation, in the same way as the
 * tag reply initializer.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FeedsDetailScreenTextCommentInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
