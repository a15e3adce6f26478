/*
 * Copies each edit of the comment field into the shared text state, which CommentSubmitHandler
 * clears after submitting.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

class CommentTextChangeHandler(
        private val textComment: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(text: String) {
        textComment.value = text
    }

}
