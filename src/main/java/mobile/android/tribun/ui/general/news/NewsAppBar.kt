/*
 * Shows a fixed search prompt as a read-only text field that works like a button, so the screen
 * can open a real search elsewhere. The text lives in remembered state, but the field ignores
 * edits and is disabled, so the prompt never changes and no keyboard opens. Taps go to the
 * caller's onClick. The decoration draws the text left-aligned across the full width, with a
 * divider line beneath it.
 */
package mobile.android.tribun.ui.general.news

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NewsAppBar(onClick: () -> Unit) {

     // This state is never written, because onValueChange drops every edit, so it always holds the
     // starting prompt.
     var textClick by remember {
         mutableStateOf("Cari video, berita, atau figur")
     }

    // A white, full-width strip with 8 dp of vertical padding holds the prompt centred.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With enabled set to false the field cannot take focus, so it only displays text and the
        // clickable modifier hands taps to onClick.
        BasicTextField(
            value = textClick,
            onValueChange = { },
            enabled = false,
            textStyle = TextStyle(
                color = Color(0xCACCCCCF),
                fontSize = 16.sp
            ),
            modifier = Modifier
                .clickable { onClick() }
        ) { innerTextField ->
            // Customize appearance using a Box or Surface
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The decoration lambda must call innerTextField for the value to be drawn at all.
                innerTextField()
            }

            // This block draws the divider below the text, wrapped in a 1 dp white border.
            Column(
                modifier = Modifier
                    .border(
                        1.dp, Color.White
                    )
            ) {
                Divider()
            }
        }
    }
}
