/*
 * Holds one row-content label, "Lihat Semua", for the recommendation section, styled from the
 * theme's labelLarge with its size, weight and font family overridden.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.interFont

internal object ComposableSingletonsRecommendationSectionKt {

    /**
     * onPrimary is the Material colour for content drawn on the primary colour; maxLines 1 with
     * ellipsis keeps the label to a single line.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        val copy =
            MaterialTheme.typography.labelLarge.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                fontFamily = interFont
            )
        Text(
            "Lihat Semua",
            color = MaterialTheme.colorScheme.onPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = copy
        )
    }
}
