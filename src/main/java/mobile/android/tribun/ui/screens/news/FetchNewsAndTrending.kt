/*
 * Refreshes the news sections, then asks the home view model to load the trending tag.
 */
package mobile.android.tribun.ui.screens.news

import mobile.android.tribun.ui.screens.home.HomeViewModel

internal class FetchNewsAndTrending(
    private val viewModel: NewsViewModel,
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchNewsSection()
        homeViewModel.loadTrendingTag()
    }
}
