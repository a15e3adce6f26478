/*
 * Receives each comment response as a suspend function value and passes its items, empty when
 * null, to the view model's handleData.
 */
package mobile.android.tribun.tribun_me.screen.detail

import mobile.android.tribun.tribun_me.data.response.comment.CommentResponse

class CommentResponseCollector(private val viewModel: FeedsDetailViewModel) :
    suspend (CommentResponse) -> Unit {
    override suspend fun invoke(response: CommentResponse) {
        val data = response.items.orEmpty()
        viewModel.handleData(data)
    }
}
