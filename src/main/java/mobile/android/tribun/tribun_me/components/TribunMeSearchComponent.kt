/*
 * Renders a rounded, single-line search field that keeps the typed text in its own local state and
 * passes it to the caller only when the keyboard's Search action is pressed. The decoration box
 * stacks a search icon, a placeholder and the editable text in one box. Two previews show the
 * field enabled and disabled.
 */
package mobile.android.tribun.tribun_me.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ----------------------------------------------------
// TribunMeSearchComponent
// ----------------------------------------------------

@Composable
fun TribunMeSearchComponent(
    modifier: Modifier = Modifier,
    onSearch: (String) -> Unit = {},
    enabled: Boolean = true
) {
    // The text lives only in this composable's remembered state, so the parent never sees
    // individual keystrokes, only the value handed to onSearch.
    var searchText by remember { mutableStateOf("") }
    val textStyle = TextStyle(color = Color.Black, fontSize = 16.sp)
    // The caller's modifier comes first in the chain, so padding passed in (as the previews do)
    // becomes an outer margin outside the rounded outline and background.
    BasicTextField(
        value = searchText,
        onValueChange = {searchText = it},
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .border(1.dp, Color(0xFFE8E8E8), RoundedCornerShape(24.dp)).background(Color(0xFFF9F9FA)),
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = { onSearch(searchText) },
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The Box stacks its children rather than laying them out in a row, so the icon's
                // end padding does not push the later children to the right.
                Icon(imageVector = Icons.Default.Search, contentDescription = "Search icon", modifier = Modifier.padding(end = 16.dp), tint = Color.DarkGray)
                    // Placeholder shown only while the field is empty
                    if (searchText.isEmpty()) {
                        // The 30dp start offset clears the icon: the default 24dp icon width plus
                        // a 6dp gap.
                        Text("Cari video, berita, atau figur...", color = Color.Gray, fontSize = 16.sp, modifier = Modifier.padding(start = 30.dp))
                    }
                Box(modifier = Modifier.padding(start = 30.dp),
                contentAlignment = Alignment.TopStart
                ) {
                    // The editable text appears only because innerTextField is called here, and it
                    // uses the same 30dp offset so typed text starts where the placeholder did.
                    innerTextField()
                }
            }
        }
    )
}

@Preview(showBackground = true, widthDp = 360, heightDp = 72)
@Composable
fun SearchBarPreview() {
    TribunMeSearchComponent(modifier = Modifier.padding(16.dp))
}

@Preview(showBackground = true, widthDp = 360, heightDp = 72)
@Composable
fun DisabledSearchBarPreview() {
    // With enabled set to false the field cannot be edited or focused, so the Search action and
    // onSearch cannot fire.
    TribunMeSearchComponent(modifier = Modifier.padding(16.dp), enabled = false)
}
