/*
 * Opens the edit-post bottom sheet by setting its shared visibility flag to true for logged-in
 * users, and otherwise navigates to login.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

class ShowEditPostHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit,
        private val isBottomSheetEditPostVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (viewModel.getIsLogin()) {
            isBottomSheetEditPostVisible.value = true
        } else {
            goToLogin()
        }
    }

}
