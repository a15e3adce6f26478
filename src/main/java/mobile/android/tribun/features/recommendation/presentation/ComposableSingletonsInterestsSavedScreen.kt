/*
 * Holds one fixed label, the semibold 14 sp "Baca Sekarang" text, as a RowScope lambda so it can
 * fill a row-shaped content slot such as a button's content.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsInterestsSavedScreenKt {

    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            "Baca Sekarang",
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
