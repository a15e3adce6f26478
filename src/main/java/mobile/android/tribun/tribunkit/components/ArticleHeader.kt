/*
 * Renders an article's heading block in Compose: an optional bold title above a caption built from
 * category, view count and relative publish time, joined by bullet separators. Null or empty
 * inputs are left out of the caption, and isLive both changes the view-count wording and hides the
 * category.
 */
package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.helper.Util

@Composable
fun ArticleTitle(
    modifier: Modifier = Modifier,
    title: String?,
    category: String?,
    publishedDate: String?,
    totalViews: String?,
    isLive: Boolean = false
) {
    // Indonesian label placed after the view count: "watching" for live content, "watched"
    // otherwise.
    val statusViewer = if(isLive) "Menonton" else "Ditonton"
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title emits no Text, so the caption becomes the first child of the column.
        title?.let {
            Text(
                text = it,
                style = TextStyle(
                    fontFamily = FontFamily(
                        Font(R.font.inter)
                    ),
                    fontWeight = FontWeight.W700,
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                )
            )
        }
        
        // Kategori/Tanggal/ditonton info - caption section
        val infoParts = mutableListOf<String>()
        
        // The category is shown only for non-live content, with its first character uppercased
        // under root locale rules.
        if(!isLive) {
            category?.takeIf { it.isNotEmpty() }?.let { infoParts.add(it.capitalize(Locale.ROOT)) }
        }
        totalViews?.takeIf { it.isNotEmpty() }?.let { 
            val viewText = "$it ${statusViewer}"
            infoParts.add(viewText) 
        }
        // Empty strings are filtered out here, so formatTimeAgo only receives a non-empty date
        // string.
        publishedDate?.takeIf { it.isNotEmpty() }?.let { infoParts.add(Util.formatTimeAgo(it)) }
        
        // Drawn even when every part is missing, which leaves an empty caption that keeps its top
        // padding. For example, category "news", views "1.2K" and a date on non-live content give
        // "News • 1.2K Ditonton • " followed by the relative time.
        Text(
            text = infoParts.joinToString(" \u2022 "),
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(R.font.inter)
                ),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = 18.sp
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
