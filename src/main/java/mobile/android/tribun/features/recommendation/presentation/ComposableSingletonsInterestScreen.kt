/*
 * Holds fixed Compose content for the interest picker as values on one object: a bold title, a
 * back arrow icon and two one-word button labels. Each val is built once, when the object is first
 * accessed, and the same lambda instance is then reused by every caller.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

internal object `ComposableSingletons$InterestScreenKt` {

    val lambda_1: @Composable () -> Unit = {
        Text(
            "Pilih Topik Favorit Anda",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The content description is null, so accessibility services treat the arrow as decorative and
     * announce no label; the tint comes from the shared theme colour.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBackIos,
            null,
            tint = blackSubtitle
        )
    }

    /**
     * The RowScope receiver lets this and the next label fill row-shaped content slots, such as
     * Material3 button content.
     */
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text("Lanjutkan")
    }

    val lambda_4: @Composable RowScope.() -> Unit = {
        Text("Keluar")
    }
}
