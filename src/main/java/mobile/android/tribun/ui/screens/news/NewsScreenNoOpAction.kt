package mobile.android.tribun.ui.screens.news

import kotlin.Unit

// Lambda no-op action of the news screen.
internal object NewsScreenNoOpAction : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Does nothing; serves where a callback is required but no action is wanted.
     */
    override fun invoke() = Unit
}
