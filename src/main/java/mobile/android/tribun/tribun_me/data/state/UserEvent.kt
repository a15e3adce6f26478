/*
 * Holds UI callbacks, with onLoadMore defaulting to a no-op so callers may omit it.
 */
package mobile.android.tribun.tribun_me.data.state

data class UserEvent(
    val onLoadMore: () -> Unit = {}
)
