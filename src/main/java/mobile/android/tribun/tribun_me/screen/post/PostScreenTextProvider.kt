/*
 * Returns the current value of the text state each time it is invoked.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State

internal class PostScreenTextProvider(private val text: State<String>) : () -> String {
    override fun invoke(): String = text.value
}
