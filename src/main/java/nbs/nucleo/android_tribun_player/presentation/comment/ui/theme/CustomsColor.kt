/*
 * Pairs a title and a subtitle color, which composables receive through LocalCustomColors.
 */
package nbs.nucleo.android_tribun_player.presentation.comment.ui.theme

import androidx.compose.ui.graphics.Color

data class CustomsColor(
    val title: Color,
    val subTitle: Color
)
