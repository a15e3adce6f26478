/*
 * Handles taps on the privacy text by mapping the tap point through the last text layout to a
 * character and opening the privacy page if that character is annotated.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.profile.presentation.navigation.ProfileRoute

internal class PrivacyTextClickHandler(
    private val annotatedPrivacyString: AnnotatedString,
    private val textLayout: MutableState<TextLayoutResult?>,
    private val appState: DorvanoAppState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Ignores taps that arrive before any layout has been recorded.
        val layout = textLayout.value ?: return
        val position = layout.getOffsetForPosition(offset)
        // Start and end both equal the tapped offset, so only annotations covering that character
        // match.
        val privacyAnnotation = annotatedPrivacyString
            .getStringAnnotations(tag = "privacy", start = position, end = position)
            .firstOrNull()
        if (privacyAnnotation != null) {
            appState.navigate(ProfileRoute.Privacy.createRoute(""))
        }
    }
}
