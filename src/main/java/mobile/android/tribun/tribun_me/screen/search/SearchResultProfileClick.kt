/*
 * Sends a profile click to onNavigateToProfile with the given xid when that callback exists, and
 * otherwise navigates to the profile route without passing the xid.
 */
package mobile.android.tribun.tribun_me.screen.search

import mobile.android.tribun.tribun_me.navigation.TribunMeRoute

internal class SearchResultProfileClick(
    private val onNavigateToProfile: ((String) -> Unit)?,
    private val onNavigate: (Any) -> Unit,
) : (String) -> Unit {
    override fun invoke(profileXid: String) {
        if (onNavigateToProfile != null) {
            onNavigateToProfile(profileXid)
        } else {
            onNavigate(TribunMeRoute.Profile)
        }
    }
}
