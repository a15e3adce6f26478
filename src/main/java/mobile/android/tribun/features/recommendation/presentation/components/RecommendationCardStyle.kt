/*
 * Card look settings: corner radius and media sizing, by default a fixed 200dp height.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

 data class RecommendationCardStyle(
    val cornerRadius: Dp = 15.dp,
    val media: MediaSpec = MediaSpec.Height(200.dp)
)
