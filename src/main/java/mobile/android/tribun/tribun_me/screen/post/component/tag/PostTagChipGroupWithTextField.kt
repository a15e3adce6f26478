/*
 * Lays out the tagged users as chips followed by a text field in one wrapping row, so the field
 * follows the last chip and moves to a new line when space runs out. The query is read through the
 * filterQuery lambda, and every edit is passed back through onFilterQueryChange, so the caller
 * owns the text. Removing a chip reports its position in selectedTags rather than the user.
 */
package mobile.android.tribun.tribun_me.screen.post.component.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem
import mobile.android.tribun.tribun_me.utils.orFalse

/**
 * The chosen tags as removable chips, followed by the search field that filters the users to tag.
 * The field is disabled once the tag limit is reached.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PostTagChipGroupWithTextField(
    modifier: Modifier = Modifier,
    filterQuery: () -> String,
    onFilterQueryChange: (String) -> Unit,
    selectedTags: List<UserItem>,
    isTextFieldEnabled: Boolean,
    onRemoveTag: (Int) -> Unit,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each chip's remove action captures the index from this composition. A changed
        // selectedTags list produces fresh indexes only on the next pass.
        selectedTags.forEachIndexed { index, user ->
            PostTagChip(
                username = user.displayFullName,
                isVerified = user.isKOL.orFalse(),
                onRemove = { onRemoveTag(index) },
            )
        }
        // The field and its hint share one style, and the hint only swaps the colour to grey.
        val textStyle = TextStyle(color = Color(0xFF25282B), fontSize = 14.sp)
        // widthIn(min = 120.dp) keeps the field at least 120 dp wide, so FlowRow wraps it to a new
        // line instead of squeezing it beside the chips. While the field is disabled, the query
        // cannot be edited.
        BasicTextField(
            value = filterQuery(),
            onValueChange = onFilterQueryChange,
            modifier = Modifier
                .widthIn(min = 120.dp)
                .padding(vertical = 6.dp)
                .align(Alignment.CenterVertically),
            enabled = isTextFieldEnabled,
            singleLine = true,
            textStyle = textStyle,
            decorationBox = { innerTextField ->
                if (filterQuery().isEmpty()) {
                    // The hint is drawn only while filterQuery() returns empty text.
                    // innerTextField is still drawn after it, so the cursor shows over the hint.
                    Text(text = "Cari nama", style = textStyle.copy(color = Color(0xFFA0A4A8)))
                }
                innerTextField()
            },
        )
    }
}
