/*
 * Material 3 typography that overrides only bodyLarge: default font, normal weight, 16sp text on a
 * 24sp line with 0.5sp letter spacing. Every other style keeps Material's defaults.
 */
@file:JvmName("TypeKt")

package nbs.nucleo.android_tribun_player.presentation.comment.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)
