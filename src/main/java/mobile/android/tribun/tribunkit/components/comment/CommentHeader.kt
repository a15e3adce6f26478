/*
 * Draws the heading block shown above a comment list. A rounded thumbnail loaded from urlImage
 * sits beside the title and a subtitle line, and a bold count line sits below that row. Every
 * value comes straight from the parameters, and no state is kept between recompositions. isLive
 * only changes what the subtitle shows.
 */
package mobile.android.tribun.tribunkit.components.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.tribunkit.R

/**
 * isLive defaults to false, so callers that leave it out get the section followed by the date.
 * totalComment is printed unformatted inside the parentheses of the count line.
 */
@Composable
fun CommentHeader(
    urlImage:String,
    title : String,
    date : String,
    sectionTitle : String,
    totalComment : Int,
    isLive: Boolean =false
){
    Column(modifier = Modifier.background(Color.White)){
        Row(modifier = Modifier.padding(horizontal = 10.dp)) {
            // Coil shows img_skeleton while the request loads and swaps in the broken drawable if
            // loading fails. Crop fills the fixed 101dp by 99dp box, so images of other
            // proportions lose their edges. Clipping after the background keeps the image corners
            // rounded at 5dp.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        urlImage
                    )
                    .error(R.drawable.broken)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .height(99.dp)
                    .width(101.dp)
                    .background(color = androidx.compose.ui.graphics.Color.Transparent, shape = RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .clickable { },
                placeholder = painterResource(R.drawable.img_skeleton),
                contentScale = ContentScale.Crop
            )
            // The text column has no weight or width limit, so a long title wraps in whatever
            // width is left after the 101dp image.
            Column( ) {
                Text(
                    modifier = Modifier.padding(horizontal = 5.dp),
                    text = title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 30.sp,
                    style = MaterialTheme.typography.headlineSmall
                )
                // For content that is not live, sectionTitle "News" and date "Today" give "News  •
                // Today", with two spaces on each side of the bullet.
                Text(
                    modifier = Modifier.padding(horizontal = 5.dp),
                    // Live content shows only the section, without a date
                    text = if(isLive) sectionTitle else "${sectionTitle}  •  ${date}",
                    color =  Color(0xFF52575C),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 24.sp,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
        // This line sits outside the image row, so it spans the full width beneath it with 10dp
        // padding on every side.
        Text(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            text = "Komentar (${totalComment})",
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 30.sp,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
