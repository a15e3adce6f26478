/*
 * Passes the current post to goToPost. It serializes the post to JSON, URL-encodes it, hides the
 * edit-post sheet, and then calls goToPost with the encoded post, the owner's avatar URL and the
 * owner's name.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

import java.net.URLEncoder

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import mobile.android.tribun.tribun_me.data.response.feeds.Post

internal class ShareDetailAction(
    private val detail: Post?,
    private val goToPost: (String, String, String) -> Unit,
    private val isBottomSheetEditPostVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null detail serializes to the JSON literal null, so goToPost receives "null";
        // URLEncoder also turns spaces into +.
        val encodedResult = URLEncoder.encode(
            Json.encodeToString(Post.serializer().nullable, detail),
            "UTF-8"
        )

        // A missing owner, avatar or URL yields an empty string, never null.
        val avatarUrl = detail?.owner?.avatar?.url.orEmpty()
        val fullName = detail?.owner?.fullName.orEmpty()
        isBottomSheetEditPostVisible.value = false
        goToPost(encodedResult, avatarUrl, fullName)
    }
}
