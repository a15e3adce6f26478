package mobile.android.tribun.ui.screens.home.data

import androidx.compose.runtime.Composable
import mobile.android.tribun.DorvanoAppState

/**
 * One entry of the type-keyed home registry in Data.kt: the section type string and the
 * composable drawing it from (appState, section id/url/title, showIndicator, alignment, isVisitor).
 */
class HomeSection(
    val type: String,
    val content: @Composable (DorvanoAppState, String?, Boolean?, Int?, Boolean?) -> Unit,
)
