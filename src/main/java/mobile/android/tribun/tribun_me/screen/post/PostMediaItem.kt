package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.SingletonImageLoader
import mobile.android.tribun.tribun_me.screen.post.component.PostImage
import mobile.android.tribun.tribun_me.screen.post.component.PostVideo
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel
import mobile.android.tribun.tribun_me.utils.shimmerEffect

/**
 * One tile of the media picker grid: an image or a video thumbnail with its selection number. A
 * tile that is not selected is dimmed and ignores taps once no more media may be added.
 */
@Composable
fun PostMediaItem(
    mediaFile: MediaFile,
    isMediaPreselected: Boolean,
    selectedMedias: Map<MediaFile, Int>,
    isAllowedToAddMore: Boolean,
    onScrollToItem: () -> Unit,
    onToggleSelectMedia: (MediaFile) -> Unit,
    imageLoader: ImageLoader = SingletonImageLoader.get(LocalContext.current),
) {
    val selectedNumber = selectedMedias[mediaFile]
    val isDimmed = !isAllowedToAddMore && selectedNumber == null
    val onClick = { if (!isDimmed) onToggleSelectMedia(mediaFile) }
    LaunchedEffect(isMediaPreselected) {
        if (isMediaPreselected) onScrollToItem()
    }
    if (mediaFile.isImage()) {
        PostImage(
            modifier = Modifier.size(125.dp),
            imageUri = mediaFile.uri,
            isDimmed = isDimmed,
            imageLoader = imageLoader,
            onClick = onClick,
            selectedNumber = selectedNumber,
        )
    } else {
        PostVideo(
            modifier = Modifier.size(125.dp),
            videoUri = mediaFile.uri,
            duration = mediaFile.duration,
            isDimmed = isDimmed,
            imageLoader = imageLoader,
            onClick = onClick,
            selectedNumber = selectedNumber,
        )
    }
}

/** Placeholder tile shown in the grid while the next page of media loads. */
@Composable
fun LoadingItem(size: Dp) {
    Box(
        modifier = Modifier
            .size(size)
            .background(Color(0xFFE8E8E8))
            .shimmerEffect()
    )
}

/** Toggles the tapped image in the picker's selection, counting the media the post already has. */
internal class PostMediaPickerImageClick(
    private val mediaFile: MediaFile,
    private val mediaPickerViewModel: PostMediaPickerViewModel,
    private val selectedMedias: State<Map<MediaFile, Int>>,
    private val mediaNames: State<List<String>>,
) : () -> Unit {
    override fun invoke() {
        mediaPickerViewModel.toggleSelectMedia(mediaFile, mediaNames.value.size)
    }
}

/** Toggles the tapped video in the picker's selection, counting the media the post already has. */
internal class PostMediaPickerVideoClick(
    private val mediaFile: MediaFile,
    private val mediaPickerViewModel: PostMediaPickerViewModel,
    private val selectedMedias: State<Map<MediaFile, Int>>,
    private val mediaNames: State<List<String?>>,
) : () -> Unit {
    override fun invoke() {
        mediaPickerViewModel.toggleSelectMedia(mediaFile, mediaNames.value.size)
    }
}
