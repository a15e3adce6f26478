package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The bottom sheet the font-size setting opens in; a swipe down or an outside tap calls onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontSettingSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        content = content
    )
}

/**
 * The font-size slider (BottomSheetSettingFont) at [fontSize], the slider position 0..8. Saving
 * hands the new position to onFontSizeChange and then closes through onDismiss.
 */
@Composable
fun FontSettingContent(
    fontSize: Float,
    onFontSizeChange: (Float) -> Unit,
    onDismiss: () -> Unit
) {
    BottomSheetSettingFont(
        currentIndicator = fontSize.toInt(),
        onSave = { indicator, _ ->
            onFontSizeChange(indicator.toFloat())
            onDismiss()
        },
        onDismiss = onDismiss
    )
}
