/*
 * Returns the search query state's current value every time it is called.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State

private class SearchQueryGetter(
    private val searchQuery: State<String>,
) : () -> String {
    override fun invoke(): String = searchQuery.value
}
