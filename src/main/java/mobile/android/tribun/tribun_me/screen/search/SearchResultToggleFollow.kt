/*
 * Toggles following of an owner for logged-in users, and sends everyone else to login without
 * calling toggleFollow.
 */
package mobile.android.tribun.tribun_me.screen.search

internal class SearchResultToggleFollow(
    private val viewModel: SearchTribunMeViewModel,
    private val goToLogin: () -> Unit,
) : (String) -> Unit {
    override fun invoke(ownerXid: String) {
        if (viewModel.getIsLogin()) {
            viewModel.toggleFollow(ownerXid)
        } else {
            goToLogin()
        }
    }
}
