/*
 * Closes the description sheet by setting its shared Compose state flag to false.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableState

internal class DescriptionSheetHideAction(private val showDescriptionSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDescriptionSheet.value = false
    }
}
