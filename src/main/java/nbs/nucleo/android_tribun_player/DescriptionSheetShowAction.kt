/*
 * Opens the description sheet by setting its shared Compose state flag to true.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableState

internal class DescriptionSheetShowAction(private val showDescriptionSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDescriptionSheet.value = true
    }
}
