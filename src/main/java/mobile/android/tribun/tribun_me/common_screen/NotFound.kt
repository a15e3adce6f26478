/*
 * Renders a full-screen white "not found" state, with an illustration above a bold headline and a
 * grey line explaining that the keyword was not found. Both lines are in Indonesian. The outer
 * column uses SpaceBetween, so the illustration and text block are spread between two small
 * spacers.
 */
package mobile.android.tribun.tribun_me.common_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.R

/**
 * The caller's modifier comes first, so fillMaxSize and the white background are chained after
 * anything it sets.
 */
@Composable
fun NotFound(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Under SpaceBetween, this spacer sits at the very top, leaving an 8dp gap before the
        // illustration.
        Spacer(Modifier.height(8.dp))
        // The 50dp padding on every side insets the illustration from the screen edges and from
        // the text below.
        Box(
            Modifier.padding(50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The content description is the label screen readers announce for the picture.
            Image(
                painter = painterResource(id = R.drawable.searching_no_found),
                contentDescription = "Search no found"
            )
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 40dp side padding narrows the line so the centred text wraps sooner. The font
            // size comes from the Material typography imported above.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(40.dp, 0.dp),
                text = "Yah, yang kamu cari tidak ada",
                fontWeight = FontWeight.Bold,
                fontSize = MaterialTheme.typography.h6.fontSize,
                textAlign = TextAlign.Center,
            )
            // The paddings stack: 20dp above, then 40dp on each side, inside the parent column's
            // own 16dp.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(40.dp, 0.dp),
                text = "Kata kunci yang kamu masukan tidak ditemukan, mohon coba dengan kata kunci lain",
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                color = Color(0xFF52575C),
                fontSize = MaterialTheme.typography.subtitle1.fontSize
            )
        }
        // This matches the top spacer, so SpaceBetween keeps an 8dp gap at the bottom edge as
        // well.
        Spacer(Modifier.height(8.dp))
    }
}
