/*
 * Entry composable for the Tribun Me section that forwards the post result flags and all
 * navigation callbacks to MainNavigation, adding no state or layout of its own. onPreviewImage
 * defaults to a no-op, so callers may omit it.
 */
package mobile.android.tribun.tribun_me

import androidx.compose.runtime.Composable

import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.navigation.MainNavigation
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

@Composable
fun TribunMeMainScreen(
    postResult: ResultType,
    isFromEditPost: Boolean,
    isShowFailedPost: Boolean,
    goToLogin: (Boolean?) -> Unit,
    goToSearch: (String?) -> Unit,
    goToSearchByHastag: (String) -> Unit,
    goToPost: (String, String, String?) -> Unit,
    goToFeedsDetail: (String) -> Unit,
    goToProfileTribunMe: (String) -> Unit,
    goToLikeRepostComment: (String, TabOption) -> Unit,
    onPreviewImage: (Int, List<Media>) -> Unit = { _, _ -> },
) {
    // Arguments are positional, so their order must match MainNavigation's parameter order; here
    // goToPost comes before goToSearch, unlike in this function's own signature.
    MainNavigation(
        postResult,
        isFromEditPost,
        isShowFailedPost,
        goToLogin,
        goToPost,
        goToSearch,
        goToSearchByHastag,
        goToFeedsDetail,
        goToProfileTribunMe,
        goToLikeRepostComment,
        onPreviewImage
    )
}
