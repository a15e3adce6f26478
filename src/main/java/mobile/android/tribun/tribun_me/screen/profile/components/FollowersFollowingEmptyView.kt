/*
 * Shows an empty-list placeholder: a 250dp illustration above a centered, bold caption given by
 * the caller. The caller's modifier is extended to fill the width, and both children sit
 * horizontally centered in a column with 24dp between them.
 */
package mobile.android.tribun.tribun_me.screen.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

@Composable
fun FollowersFollowingEmptyView(
    modifier: Modifier = Modifier,
    title: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is fixed text, so screen readers hear the same label even when
        // the title is about a following list.
        Image(
            painter = painterResource(id = R.drawable.ic_followers_not_found),
            contentDescription = "Followers not found",
            modifier = Modifier
                .size(250.dp)
        )

        // The 16dp horizontal padding keeps wrapped lines away from the edges, and the 30sp line
        // height is 1.5 times the 20sp font size.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )
        )
    }
}
