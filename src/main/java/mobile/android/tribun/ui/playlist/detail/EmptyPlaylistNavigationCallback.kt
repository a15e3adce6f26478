/*
 * A no-op callback that accepts navigation data and simply ignores it.
 */
package mobile.android.tribun.ui.playlist.detail

private object EmptyPlaylistNavigationCallback : (NavigationPlaylistData) -> Unit {
    override fun invoke(data: NavigationPlaylistData) = Unit
}
