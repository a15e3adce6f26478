/*
 * Renders a text field with a square button-like box on its right, holding either a
 * caller-supplied icon or a default search icon. The typed text is kept in local state inside the
 * composable and updated on every edit. A Row places the field and the box side by side. The
 * field's left-rounded border and the box's right-rounded background make the two read as one
 * control.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.ui.theme.BlueTribun as blueTribun

/**
 * Both parameters are optional. When called with no arguments, the field is labelled "Label" and
 * the box shows the search icon.
 */
@Composable
fun TextInputWIthIcon(
    label: String = "Label",
    icon: @Composable (()-> Unit)?= null,
){
    // Each keystroke writes to this state through onValueChange, and the change triggers a
    // recomposition that shows the new text. Without that write-back, typed characters would never
    // appear in the field.
    var value by remember {
        mutableStateOf("")
    }

    // Vertical centering lines up the icon box with the field, even though the field's outer
    // height is larger.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(vertical = 5.dp)
    ) {
        // Padding comes before height in the modifier chain, so the 40dp height applies inside the
        // 10dp top and bottom padding, giving about 60dp in total. The field takes 90% of the
        // row's width, and the box fills what remains. Setting both indicator colours to
        // transparent hides the underline, so only the gray border shows.
        TextField(

            value = value,

            onValueChange = {value = it},

            modifier = Modifier.fillMaxWidth(0.90f)
                .padding(vertical = 10.dp)
                .border(border = BorderStroke(0.5.dp, color = Color.Gray),
                    shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                .height(40.dp),

            readOnly = false,

            textStyle = TextStyle(
                color = Color.Blue,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            ),

            label = { Text(
                text = label,
                color = Color.Gray,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyMedium
                )
                      },

            isError = false,

            singleLine = true,

            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = Color.White,
                cursorColor = Color.Blue,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )

        // The right-side corner radius matches the field's left-side radius, so together they look
        // like one rounded control.
        Box(
            modifier = Modifier
                .background(color = blueTribun,
                    shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                .padding(10.dp),
            contentAlignment = Alignment.TopStart,
        ){
            // Falls back to a search icon when no custom icon is supplied
            icon?.invoke() ?: Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp),
                tint = Color.White
            )
        }
    }
}
