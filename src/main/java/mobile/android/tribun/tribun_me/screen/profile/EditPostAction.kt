/*
 * Zero-argument callback that hides the edit-post bottom sheet, then passes the selected post, its
 * owner's avatar URL and its owner's full name to the navigation callback. Both values are read
 * from shared Compose state, so the post must be selected before this is invoked.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.runtime.MutableState

import java.net.URLEncoder

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class EditPostAction(
    private val gotoPost: (String, String, String) -> Unit,
    private val selectedFeeds: MutableState<Post?>,
    private val isVisibleBottomSheetEditPost: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The selected post is passed on as URL-encoded JSON
        val postEncoded = URLEncoder.encode(Json.encodeToString(selectedFeeds.value), "UTF-8")
        isVisibleBottomSheetEditPost.value = false
        // If the post or its owner is null, the avatar URL and full name become empty strings.
        gotoPost(
            postEncoded,
            selectedFeeds.value?.owner?.avatar?.url.getValueOrEmpty(),
            selectedFeeds.value?.owner?.fullName ?: ""
        )
    }
}
