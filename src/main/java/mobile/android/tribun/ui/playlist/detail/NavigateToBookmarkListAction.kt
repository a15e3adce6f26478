/*
 * When invoked, builds navigation data from the view model and hands it to the bookmark-list
 * navigation callback.
 */
package mobile.android.tribun.ui.playlist.detail

private class NavigateToBookmarkListAction(
        private val onNavigateToBookmarkList: (NavigationPlaylistData) -> Unit,
        private val viewModel: PlaylistDetailViewModel
) : () -> Unit {
    override fun invoke() {
        onNavigateToBookmarkList.invoke(viewModel.populateDataForNavigation())
    }
}
