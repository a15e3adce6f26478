/*
 * Passes each new text to the view model's setTextAndUpdatePostBtnStatus.
 */
package mobile.android.tribun.tribun_me.screen.post

internal class PostTextUpdater(private val postViewModel: PostViewModel) : (String) -> Unit {
    override fun invoke(newText: String) {
        postViewModel.setTextAndUpdatePostBtnStatus(newText)
    }
}
