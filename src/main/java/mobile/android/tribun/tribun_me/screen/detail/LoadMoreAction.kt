/*
 * Click callback that asks the view model to load more data.
 */
package mobile.android.tribun.tribun_me.screen.detail

internal class LoadMoreAction(
    private val viewModel: FeedsDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMoreData()
    }
}
