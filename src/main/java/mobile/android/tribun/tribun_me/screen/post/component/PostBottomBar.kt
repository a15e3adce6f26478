/*
 * Builds the post editor's bottom bar: four option buttons, a thin vertical divider and a
 * character counter that fills the rest of the row. PostBottomBar turns the photo and video taps
 * into a single onMediaClick call tagged with a MediaType. It passes two enable flags down to
 * PostBottomBarContent: one gates photo and video, the other gates location and figure.
 * PostOptionButton attaches a click handler only when its button is enabled and otherwise tints it
 * grey. TextCounter pulls the current text through a provider lambda and colors the count by how
 * close it is to the limit.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.screen.post.PostViewModel
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType

/**
 * Hosts the three parts in one vertically centered row; only the counter stretches, so the buttons
 * and divider keep their natural width.
 */
@Composable
fun PostBottomBar(
    modifier: Modifier = Modifier,
    isPostBtnEnabled: Boolean,
    isImageAndVideoBtnEnabled: Boolean,
    textProvider: () -> String,
    onMediaClick: (MediaType) -> Unit,
    onLocationClick: () -> Unit,
    onFigureClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The asymmetric padding (24 start, 29 end) sets the gap between the last button and the
        // divider.
        PostBottomBarContent(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 0.dp,
                    end = 29.dp,
                    bottom = 0.dp,
                ),
            isPostBtnEnabled = isPostBtnEnabled,
            isAllowedToAddMedia = isImageAndVideoBtnEnabled,
            onPhotoClick = {
                onMediaClick(MediaType.IMAGE)
            },
            onVideoClick = {
                onMediaClick(MediaType.VIDEO)
            },
            onLocationClick = onLocationClick,
            onFigureClick = onFigureClick,
        )
        // A 1 dp wide, 42 dp tall light grey bar drawn as a background, used purely as a divider.
        Spacer(
            modifier = Modifier
                .height(42.dp)
                .width(1.dp)
                .background(Color(0xffE8E8E8)),
        )
        // weight(1f) gives the counter all width left after the buttons and divider, and its
        // centered text sits in the middle of that space.
        TextCounter(
            modifier = Modifier
                .weight(1f),
            textProvider = textProvider,
        )
    }
}


@Composable
private fun PostBottomBarContent(
    modifier: Modifier = Modifier,
    isPostBtnEnabled: Boolean,
    isAllowedToAddMedia: Boolean,
    onPhotoClick: () -> Unit,
    onVideoClick: () -> Unit,
    onLocationClick: () -> Unit,
    onFigureClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.Top
    ){
        // Photo and video both follow isAllowedToAddMedia, so they are enabled or disabled
        // together.
        PostOptionButton(
            enabled = isAllowedToAddMedia,
            optionIcon = R.drawable.ic_add_photo,
            optionTitle = "Foto",
            onOptionClick = onPhotoClick
        )
        PostOptionButton(
            enabled = isAllowedToAddMedia,
            optionIcon = R.drawable.ic_add_video,
            optionTitle = "Video",
            onOptionClick = onVideoClick
        )
        // Location and figure follow isPostBtnEnabled instead, independently of the media flag.
        PostOptionButton (
            enabled = isPostBtnEnabled,
            optionIcon = R.drawable.ic_add_location,
            optionTitle = "Lokasi",
            onOptionClick = onLocationClick
        )
        PostOptionButton(
            enabled = isPostBtnEnabled,
            optionIcon = R.drawable.ic_follow,
            optionTitle = "Figur",
            onOptionClick = onFigureClick
        )
    }
}

@Composable
private fun PostOptionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    optionIcon: Int,
    optionTitle: String,
    onOptionClick: () -> Unit,
) {
    // When enabled is false, takeIf yields null and the plain modifier is used, so the button has
    // no click handler at all rather than one that ignores taps.
    val clickable = enabled.takeIf { it }?.let { modifier.clickable(onClick = onOptionClick) } ?: modifier
    Column(
        modifier = clickable,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same pair of colors is applied to both the icon tint and the label, so the two
        // always match.
        val enableColor = Color(0xFF1C75BC)
        val disableColor = Color(0xFFA0A4A8)
        Icon(
            painter = painterResource(id = optionIcon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = if (enabled) enableColor else disableColor,
        )
        Text(
            text = optionTitle,
            modifier = modifier,
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            color = if (enabled) enableColor else disableColor,
        )
    }
}


@Composable
/**
 * Текст-счетчик <br>
 * Используется для отображения текущей заполненности текст инпута. <br>
 *
 */
fun TextCounter(
    modifier: Modifier = Modifier,
    textProvider: () -> String,
    textLimit: Int = PostViewModel.TEXT_MAX_LIMIT,
    textWarningThreshold: Int = PostViewModel.TEXT_WARNING_THRESHOLD,
) {
    // The provider is invoked here, during TextCounter's own composition, so the text is read
    // inside the counter.
    val text by rememberUpdatedState(textProvider())
    // Checked in order: red only when the length equals the limit exactly, amber from limit minus
    // threshold upward, grey below. With limit 100 and threshold 20: 79 characters is grey, 80–99
    // are amber, 100 is red.
    val textCounterColor = when {
        text.length == textLimit -> Color(0xffB9201F)
        text.length >= textLimit - textWarningThreshold -> Color(0xffECB14F)
        else -> Color(0xffA0A4A8)
    }
    
    // Renders the count as "length/limit", for example "37/100".
    Text(
        text = "${text.length}/$textLimit",
        modifier = modifier,
        textAlign = TextAlign.Center,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        color = textCounterColor,
    )
}
