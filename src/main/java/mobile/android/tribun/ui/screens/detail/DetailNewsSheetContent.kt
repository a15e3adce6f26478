/*
 * Fills the detail screen's bottom sheet with the font-size setting inside a padded column,
 * passing the sheet state and screen state through unchanged.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState

/**
 * Content of the detail screen's bottom sheet: the font-size setting.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailNewsSheetContent(
    bottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    state: DetailNewsState
) {
    // The padding is appended to the caller's modifier, so anything the caller sets applies
    // outside the 16dp inset.
    Column(modifier = modifier.padding(16.dp)) {
        BottomSheetSettingFont(bottomSheetState = bottomSheetState, state = state)
    }
}
