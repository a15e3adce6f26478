/*
 * Works as a function object that forwards each query string, unchanged, to the location view
 * model's setQuery.
 */
package mobile.android.tribun.tribun_me.screen.post

import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

internal class SetQueryReference(
    private val viewModel: PostLocationViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.setQuery(query)
    }
}
