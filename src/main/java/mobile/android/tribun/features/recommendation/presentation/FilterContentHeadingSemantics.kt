/*
 * A singleton semantics block that marks its node as a heading for accessibility services.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object FilterContentHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.heading()
    }
}
