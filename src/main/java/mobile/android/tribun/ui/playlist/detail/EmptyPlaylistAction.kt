/*
 * A no-op zero-argument callback that can serve as a default action.
 */
package mobile.android.tribun.ui.playlist.detail

private object EmptyPlaylistAction : () -> Unit {
    override fun invoke() = Unit
}
