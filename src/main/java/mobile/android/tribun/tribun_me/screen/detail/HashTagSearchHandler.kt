/*
 * Opens a search for the tapped hashtag when the user is logged in. Otherwise it sends the user to
 * login instead.
 */
package mobile.android.tribun.tribun_me.screen.detail

class HashTagSearchHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToSearchByHasTag: (String) -> Unit,
        private val goToLogin: () -> Unit
) : (String) -> Unit {

    override fun invoke(hashtag: String) {
        if (viewModel.getIsLogin()) {
            goToSearchByHasTag.invoke(hashtag)
        } else {
            goToLogin()
        }
    }

}
