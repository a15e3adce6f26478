/*
 * Holds composable content lambdas for an advertise product card. They are stored once in an
 * object so that callers reuse the same instances.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$AdvertiseProductCardKt` {
    /**
     * The row content is a bold white 14sp "Terbaru" label. The explicit color, size and weight
     * override the matching values of the bodyLarge base style.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = @Composable { 
        Text(
            text = "Terbaru",
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    /**
     * The column content is not built here. It points at AdvertiseProductCardColumnLambda.
     */
    internal val lambda_2: @Composable ColumnScope.() -> Unit = AdvertiseProductCardColumnLambda
}
