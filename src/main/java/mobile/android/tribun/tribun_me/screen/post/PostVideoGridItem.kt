/*
 * Draws one video cell of a lazy media grid at a fixed 125 dp size. The item at the given index is
 * treated as a MediaFile whose uri and duration go to PostVideo, along with a click handler built
 * from the same view model and states. The selection map and add-more flag are read during
 * composition, so changes to either recompose the cell. Its mediaNames state holds nullable
 * strings, unlike the image cell's.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.screen.post.component.PostVideo
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel

class PostVideoGridItem(
    private val items: List<Any?>,
    private val mediaPickerViewModel: PostMediaPickerViewModel,
    private val selectedMedias: State<Map<MediaFile, Int>>,
    private val isAllowedToAddMore: State<Boolean>,
    private val mediaNames: State<List<String?>>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws ClassCastException if the entry is null or not a MediaFile, and fails if the
        // index is outside items.
        val item = items.get(index) as MediaFile
        val modifier = Modifier.size(125.dp)
        PostVideo(
            modifier = modifier,
            videoUri = item.uri,
            duration = item.duration,
            isDimmed = !isAllowedToAddMore.value,
            imageLoader = mediaPickerViewModel.imageLoader,
            onClick = PostMediaPickerVideoClick(
                mediaFile = item,
                mediaPickerViewModel = mediaPickerViewModel,
                selectedMedias = selectedMedias,
                mediaNames = mediaNames
            ),
            selectedNumber = selectedMedias.value[item]
        )
    }
}
