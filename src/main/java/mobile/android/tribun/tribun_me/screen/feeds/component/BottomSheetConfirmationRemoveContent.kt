/*
 * Renders the body of a sheet that confirms deleting a post: a small rounded bar, a title, a
 * question, then a filled delete button and a white cancel button, all centred in a full-width
 * column. The caller supplies onDeletePost and onClose. Both default to empty lambdas, so without
 * them the buttons still render but do nothing, and nothing here dismisses the sheet on its own.
 * The two button labels are private composable lambdas outside the function, and each Button's
 * content slot calls one of them.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BottomSheetConfirmationRemoveContent(
    modifier: Modifier = Modifier,
    onDeletePost: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, so anything it sets wraps this column's full
    // width and its 16 dp side and 8 dp top and bottom padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 64 by 4 dp bar. The 2 dp corner radius is half its height, so both ends are fully
        // rounded.
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(64.dp)
                .height(4.dp)
                .background(
                    color = Color(4291480783),
                    shape = RoundedCornerShape(2.dp)
                )
        )
        Text(
            modifier = Modifier
                .padding(top = 20.dp),
            text = "Konfirmasi",
            color = Color(4280625195),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 30.sp
            )
        )
        Text(
            modifier = Modifier
                .padding(
                    top = 16.dp
                ),
            text = "Apakah Anda yakin ingin menghapus postingan ini?",
            color = Color(4283586396),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )
        )
        // Padding follows height in the chain, so the 16 dp top gap is taken out of the 64 dp.
        // That leaves about 48 dp for the visible button, matching the cancel button's outer
        // height.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(top = 16.dp),
            onClick = onDeletePost,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(4290322463),
                contentColor = Color.White
            )
        ) {
            deleteButtonLabel()
        }
        // The 48 dp here includes 8 dp above and below, so the visible button is about 32 dp tall.
        // Its contentColor is the same value the cancel label sets on its own text.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(vertical = 8.dp),
            onClick = onClose,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color(4278216371),
            )
        ) {
            cancelButtonLabel()
        }
    }
}

/**
 * Label for the confirming action.
 */
private val deleteButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Hapus",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        ),
        color = Color.White,
    )
}

/**
 * Uses the same type style as the delete label. Only the text and the color differ, and that color
 * equals the cancel button's contentColor.
 */
private val cancelButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Batal",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        ),
        color = Color(4278216371),
    )
}
