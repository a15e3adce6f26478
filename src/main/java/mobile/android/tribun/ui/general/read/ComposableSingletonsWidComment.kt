/*
 * Exposes five internal composable lambdas as getters; lambda2 through lambda5 forward to vals in
 * this package, so each read returns that single stored lambda.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Needs a RowScope receiver, so it can only be invoked inside a row-scoped layout such as Row.
 */
internal val lambda1: @Composable RowScope.() -> Unit
    get() = ComposableSingletonsWidComment1

internal val lambda2: @Composable () -> Unit
    get() = ComposableSingletonsWidComment2

internal val lambda3: @Composable () -> Unit
    get() = ComposableSingletonsWidComment3

internal val lambda4: @Composable () -> Unit
    get() = ComposableSingletonsWidComment4

internal val lambda5: @Composable () -> Unit
    get() = ComposableSingletonsWidComment5
