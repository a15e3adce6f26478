/*
 * Retries by reloading the post detail first, then calling the view model's retry.
 */
package mobile.android.tribun.tribun_me.screen.detail

class RetryHandler(private val viewModel: FeedsDetailViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.run {
            getDetailPost()
            retry()
        }
    }

}
