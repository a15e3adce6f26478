/*
 * Renders a fixed empty-state block whose image is described as "Empty Comment": an illustration,
 * a bold heading and a gray explanatory line, stacked and centred in one column. It reads no data
 * and holds no state, so the caller controls only the outer modifier.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribun_me.R

/**
 * The caller's modifier comes first in the chain, so fillMaxWidth and the 16dp side padding are
 * added on top of whatever the caller sets.
 */
@Composable
fun FeedsDetailEmptyComment(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillBounds stretches the drawable to exactly 200x160dp whatever its aspect ratio, so an
        // asset with different proportions will look distorted.
        Image(
            painter = painterResource(id = R.drawable.img_empty_comment),
            contentDescription = "Empty Comment",
            modifier = Modifier
                .width(200.dp)
                .height(160.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = "Belum Ada Komentar",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // This text fills the width so that TextAlign.Center also centres its wrapped lines; the
        // heading above has no width modifier and relies on the column's horizontal centring
        // instead.
        Text(
            text = "Jadilah yang pertama untuk berbagi pandangan dan " +
                    "memulai diskusi yang menarik",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
