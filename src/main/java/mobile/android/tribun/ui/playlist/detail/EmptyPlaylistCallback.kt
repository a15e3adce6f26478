/*
 * A no-op zero-argument callback that can serve as a default listener.
 */
package mobile.android.tribun.ui.playlist.detail

private object EmptyPlaylistCallback : () -> Unit {
    override fun invoke() = Unit
}
