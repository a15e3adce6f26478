package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Lists the people tagged on a feed item: up to two names, then a count of the rest.
@Composable
internal fun FeedsDetailContentTagPeople(
    people: List<String>,
    modifier: Modifier = Modifier,
    onClickTag: () -> Unit = {}
) {

    // Returning early leaves out the row and its top padding, and keeps size 0 away from the else
    // branch, which reads people[1].
    if (people.isEmpty()) return

    val textStyle =
        TextStyle(color = Color(0xFFA0A4A8), fontSize = 12.sp, fontWeight = FontWeight.Normal)

    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (people.size) {
            1 -> {
                // The whole label is one click target, so a single name can't be tapped on its
                // own.
                Text(modifier = Modifier
                    .clickable(onClick = onClickTag), text = people[0], style = textStyle)
            }

            2 -> {
                Text(
                    modifier = Modifier
                        .clickable { onClickTag() },
                    text = people[0] + " dan " + people[1], style = textStyle
                )
            }

            else -> {
                // Three or more people show two names and the remaining count, so five people give
                // "A, B dan 3 lainnya".
                Text(
                    modifier = Modifier
                        .clickable { onClickTag() },
                    text = people[0] + ", " + people[1] + " dan " + (people.size - 2) + " lainnya",
                    style = textStyle
                )
            }
        }
    }
}
