/*
 * Creates a new Compose mutable state that starts with no error type each time it is invoked.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import mobile.android.tribun.tribun_me.screen.post.model.ErrorType

internal object ErrorTypeStateFactory : () -> MutableState<ErrorType?> {
    override fun invoke(): MutableState<ErrorType?> = mutableStateOf(null)
}
