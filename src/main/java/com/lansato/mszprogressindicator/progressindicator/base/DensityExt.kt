package com.lansato.mszprogressindicator.progressindicator.base

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun Density.toPx(dp: Dp): Float = with(this) { dp.toPx() }
