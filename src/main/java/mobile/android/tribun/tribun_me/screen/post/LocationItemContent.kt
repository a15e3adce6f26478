/*
 * Draws one row of a lazy location list, showing the location's name and a check icon that is
 * visible only for the selected location. Tapping the row passes its item to the location view
 * model as the selection. The icon reads the shared selection state during composition, so
 * changing the selection recomposes the rows and moves the check.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

internal class LocationItemContent(
    private val items: List<LocationMetaData>,
    private val postLocationViewModel: PostLocationViewModel,
    private val selectedLocation: State<LocationMetaData?>,
) {
    /**
     * The index must fall inside items; an index outside the list throws.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        Row(
            modifier =
                Modifier
                    .heightIn(min = 24.dp)
                    .clickable(
                        onClick =
                            SelectLocationAction(
                                postLocationViewModel,
                                item,
                            ),
                    ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.name,
                modifier =
                    Modifier.weight(
                        1f,
                    ),
                color = Color.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style =
                    TextStyle(
                        color = Color(0xFF25282B),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.1.sp,
                        lineHeight = 21.sp,
                    ),
            )
            // The icon is always laid out, so the name's width does not change with the selection;
            // only its tint does.
            Icon(
                painter = painterResource(id = R.drawable.ic_success),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint =
                    if (selectedLocation.value == item) {
                        Color.Unspecified
                    } else {
                        Color.Transparent
                    },
            )
        }
    }
}
