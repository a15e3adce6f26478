package com.lansato.mszprogressindicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Canvas of the given size on which an indicator draws its current animation frame.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    indicatorDraw: (DrawScope) -> Unit
) {
    Canvas(modifier = modifier.size(width = width, height = height)) {
        indicatorDraw(this)
    }
}
