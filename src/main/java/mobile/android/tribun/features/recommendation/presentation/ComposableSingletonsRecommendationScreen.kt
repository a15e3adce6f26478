/*
 * Supplies the static pieces of the recommendation screen as reusable Compose lambdas on one
 * object: a white one-line title, back and menu icons, a bottom sheet drag handle, a load-more
 * footer for a lazy list and a reset label. Each val is created once, when the object is first
 * read, and shared afterwards.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.components.LoadMoreRow
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.interFont

internal object ComposableSingletonsRecommendationScreenKt {

    /**
     * Copying titleMedium changes only size, weight and font family, so other theme settings such
     * as line height carry over; maxLines 1 with ellipsis truncates long titles instead of
     * wrapping them.
     */
    val lambda_1: @Composable () -> Unit = {
        val copy =
            MaterialTheme.typography.titleMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = interFont
            )
        Text(
            "Rekomendasi Untuk Anda",
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = copy
        )
    }

    /**
     * The 6 dp start padding comes after size(20.dp), so it lies inside the 20 dp box and leaves
     * the glyph 14 dp of width.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBackIos,
            "Back button",
            Modifier.size(20.dp).padding(start = 6.dp),
            blackSubtitle
        )
    }

    val lambda_3: @Composable () -> Unit = {
        Icon(
            Icons.Filled.MoreVert,
            "Menu",
            tint = blackSubtitle
        )
    }

    val lambda_4: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * The LazyItemScope receiver fits this to a lazy list item slot; the 46 dp spacer adds empty
     * space below the load-more row within the same item.
     */
    val lambda_5: @Composable LazyItemScope.() -> Unit = {
        LoadMoreRow()
        Spacer(Modifier.height(46.dp))
    }

    /**
     * Built like the title style, but from labelLarge, so the label keeps the theme's button text
     * settings apart from size, weight and font.
     */
    val lambda_6: @Composable RowScope.() -> Unit = {
        val copy =
            MaterialTheme.typography.labelLarge.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = interFont
            )
        Text(
            "Reset",
            style = copy
        )
    }
}
