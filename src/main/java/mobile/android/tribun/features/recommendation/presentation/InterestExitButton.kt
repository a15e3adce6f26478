/*
 * Draws a close icon button whose click does nothing while saving, opens the exit sheet through
 * showExitSheet when there are unsaved changes, and otherwise leaves right away via
 * onExitWithoutSave.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@Composable
internal fun InterestExitButton(
    saving: State<Boolean>,
    hasUnsaved: State<Boolean>,
    showExitSheet: MutableState<Boolean>,
    onExitWithoutSave: () -> Unit,
) {
    // Stable click lambda; re-created only if deps change, not every render
    val onClick = remember(saving, hasUnsaved, showExitSheet, onExitWithoutSave) {
        {
            // The State objects are the remember keys, but their values are read here at click
            // time, so the lambda sees the current flags without being rebuilt.
            if (!saving.value) {
                if (hasUnsaved.value) {
                    showExitSheet.value = true
                } else {
                    onExitWithoutSave()
                }
            }
        }
    }

    IconButton(onClick = onClick) {
        Icon(
            Icons.Rounded.Close,
            contentDescription = "Tutup",
        )
    }
}
