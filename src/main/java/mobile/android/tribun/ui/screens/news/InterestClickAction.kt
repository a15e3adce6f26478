package mobile.android.tribun.ui.screens.news

import kotlin.Unit
import kotlin.jvm.functions.Function0

// Lambda action that forwards the interest click.
internal class InterestClickAction(
    private val onInterestClick: () -> Unit,
) : Function0<Unit> {
    /**
     * Calls the wrapped callback on every invocation, adding no logic.
     */
    override fun invoke() = onInterestClick()
}
