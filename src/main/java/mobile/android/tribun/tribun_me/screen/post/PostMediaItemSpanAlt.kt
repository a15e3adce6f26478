/*
 * Gives a lazy grid an index-based span callback by looking up the item and forwarding it, with
 * the scope, to span.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PostMediaItemSpanAlt(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
