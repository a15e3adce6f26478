/*
 * Places one or two composables side by side in equal-width columns that are forced to one shared
 * height. A first pass measures each slot at the column width to find the taller one. A second
 * pass measures both again at that exact size so both fill the row.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun EqualHeightRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 12.dp,
    left: @Composable () -> Unit,
    right: (@Composable () -> Unit)? = null
) {
    SubcomposeLayout(modifier) { constraints ->
        val spacingPx = spacing.roundToPx()
        // For example, a maxWidth of 1000 with spacing 24 gives a column width of 488.
        val colWidth = (constraints.maxWidth - spacingPx) / 2

        // Measure each side once to find the tallest height
        val heightL = subcompose("L1", left)
            .first()
            .measure(Constraints.fixedWidth(colWidth))
            .height
        // With no right slot the height is 0, so the left side alone sets the row height.
        val heightR = if (right != null) {
            subcompose("R1", right)
                .first()
                .measure(Constraints.fixedWidth(colWidth))
                .height
        } else 0

        val rowHeight = maxOf(heightL, heightR)
        val exact = Constraints.fixed(colWidth, rowHeight)

        // Final measurement + placement
        val leftPlaceable = subcompose("L2", left).first().measure(exact)
        val rightPlaceable = if (right != null) {
            subcompose("R2", right).first().measure(exact)
        } else null

        // Without a right slot the row is only one column wide, so it leaves half the space empty.
        val totalW = if (rightPlaceable != null) constraints.maxWidth else colWidth
        layout(totalW, rowHeight) {
            leftPlaceable.place(0, 0)
            // The right column starts after the left column and the gap, at 488 + 24 = 512 in the
            // example above.
            rightPlaceable?.place(colWidth + spacingPx, 0)
        }
    }
}
