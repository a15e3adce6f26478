/*
 * Defines three top-level RowScope composable lambdas, each showing one fixed Text label for the
 * failed, success or hide toaster action.
 */
package mobile.android.tribun.tribun_me.components.toast

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val lambda1: @Composable RowScope.() -> Unit = {
    Text("Show Failed Toaster")
}

internal val lambda2: @Composable RowScope.() -> Unit = {
    Text("Show Success Toaster")
}

internal val lambda3: @Composable RowScope.() -> Unit = {
    Text("Hide Toaster")
}
