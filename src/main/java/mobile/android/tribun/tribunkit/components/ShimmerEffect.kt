package mobile.android.tribun.tribunkit.components

import androidx.compose.ui.Modifier
import mobile.android.tribun.shared.ui.components.shimmerEffect as shimmer

/** [modifier] with the loading shimmer sweep, as the tribunkit placeholders apply it. */
internal fun shimmerEffect(modifier: Modifier): Modifier = modifier.shimmer()
