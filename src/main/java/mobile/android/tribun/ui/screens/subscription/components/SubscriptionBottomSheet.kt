package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing, for a bottom sheet slot that must be filled but should show no content.
 */
internal val emptyBottomSheetContent: @Composable () -> Unit = {}
