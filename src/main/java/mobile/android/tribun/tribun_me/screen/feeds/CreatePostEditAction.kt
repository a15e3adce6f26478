package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.MutableState
import java.net.URLEncoder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mobile.android.tribun.tribun_me.data.response.feeds.Post

// Passes the selected post as URL-encoded JSON, plus the owner's avatar and name, to the create-post screen.
fun CreatePostEditAction(
    onNavigateToCreatePost: (String, String, String) -> Unit,
    selectedFeedsState: MutableState<Post?>,
    isShowBottomSheetEditPostState: MutableState<Boolean>
): () -> Unit = {
    val selectedFeedsJson = Json.encodeToString(selectedFeedsState.value)
    val encodedJson = URLEncoder.encode(selectedFeedsJson, "UTF-8")
    val avatar = selectedFeedsState.value?.owner?.avatar?.url ?: ""
    val nickName = selectedFeedsState.value?.owner?.fullName ?: ""
    isShowBottomSheetEditPostState.value = false
    onNavigateToCreatePost(encodedJson, avatar, nickName)
}
