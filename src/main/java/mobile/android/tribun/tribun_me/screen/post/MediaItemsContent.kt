/*
 * Adds one editable media tile to a lazy list for each name in mediaNames. Each tile's upload item
 * is looked up by that name in the mediaUploadItems map, and deleting a tile calls the view
 * model's removeMedia with the tile's name.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.screen.post.model.MediaUploadItem

internal class MediaItemsContent(
    private val mediaNames: State<List<String>>,
    private val mediaUploadItems: State<Map<String, MediaUploadItem>>,
    private val postViewModel: PostViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Reads the state once, so the item list and the index lookups below use the same
        // snapshot.
        val names = mediaNames.value
        // Keys join name and position, so a repeated name such as a.jpg at index 0 and index 2
        // still gets the distinct keys a.jpg-0 and a.jpg-2.
        scope.itemsIndexed(names, key = { index, item -> "$item-$index" }) { index, _ ->
            val name = names[index]
            // The item is null when the map has no entry for this name.
            PostEditableMedia(
                modifier = Modifier
                    .size(139.dp, 164.dp)
                    .clip(RoundedCornerShape(5.dp)),
                item = mediaUploadItems.value[name],
                onDeleteMedia = { postViewModel.removeMedia(name) }
            )
        }
    }
}
