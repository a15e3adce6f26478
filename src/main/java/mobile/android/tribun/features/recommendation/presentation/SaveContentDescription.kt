/*
 * Semantics block that labels an element with the content description "Menyimpan" for
 * accessibility services.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val SaveContentDescription: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "Menyimpan"
}
