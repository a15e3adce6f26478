/*
 * Lays out a horizontally scrolling row of category chips on the primary-colored background, with
 * one Tab for each string in categories, in list order. Selection is hoisted: the row highlights
 * the chip whose index equals selectedIndex and reports taps through onCategorySelectedIndex. The
 * caller must then update the index passed back in.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary

@Composable
fun CategoryTabs(
    categories: List<String>,
    selectedIndex : Int,
    onCategorySelectedIndex : (Int) -> Unit,
    modifier: Modifier = Modifier,
){
    // zIndex(1f) draws the row above siblings in the same parent that keep the default z-index of
    // 0.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .fillMaxWidth()
            .zIndex(1f),
        containerColor = tribunPrimary,
        contentColor = Color.White,
        edgePadding = 16.dp,
        // The chips show the selection themselves, so no indicator or divider is drawn
        indicator = {},
        divider = {}
    ) {
        categories.forEachIndexed {
            index, title ->
            val isSelected = index == selectedIndex
            Tab(
                selected = isSelected,
                onClick = {onCategorySelectedIndex(index)},
                selectedContentColor = tribunPrimary,
                unselectedContentColor = Color.White,
                interactionSource = remember {
                    // remember is positional inside the loop, so each tab slot keeps its own
                    // interaction source across recompositions.
                    MutableInteractionSource()
                }
            ) {
                // Only the end side gets horizontal padding, which leaves 8 dp between
                // neighbouring chips. The row's 16 dp edgePadding supplies the outer inset.
                CategoryChip(
                    modifier = Modifier.padding(
                        top = 8.dp, start = 0.dp,
                        bottom = 12.dp, end = 8.dp
                    ),
                    text = title,
                    selected = isSelected
                )
            }
        }
    }
}
