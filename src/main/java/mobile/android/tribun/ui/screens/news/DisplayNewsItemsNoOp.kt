package mobile.android.tribun.ui.screens.news

import kotlin.Unit
import kotlin.jvm.functions.Function0

// Lambda no-op action of the news item list.
internal object DisplayNewsItemsNoOp : Function0<Unit> {
    /**
     * Does nothing; fills a required item-list callback slot with no action.
     */
    override fun invoke() = Unit
}
