/*
 * Holds shared composable lambdas that draw nothing, so any slot given one of them stays blank.
 */
package mobile.android.tribun.features.notification.presentation.screen

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

object NotificationScreenSingletons {
    /**
     * Both values are built once as fields of a nested object and reused wherever they are passed.
     */
    object NotificationScreenKt {
        /**
         * Lambda for indicator in TabRow
         */
        internal val lambda_1: @Composable (List<TabPosition>) -> Unit = { tabPositions: List<TabPosition> ->

        }

        /**
         * Empty composable content without parameters
         */
        internal val lambda_2: @Composable () -> Unit = { }
    }
}
