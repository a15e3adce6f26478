/*
 * Passes a tapped hashtag on to the view model's hashtag search, as a plain (String) -> Unit
 * callback.
 */
package mobile.android.tribun.tribun_me.screen.search

internal class HashtagSearchAction(
    private val viewModel: SearchTribunMeViewModel
) : (String) -> Unit {
    override fun invoke(hashtag: String) {
        viewModel.searchByHashtag(hashtag)
    }
}
