/*
 * A no-op callback that ignores the post xid and tab it receives.
 */
package mobile.android.tribun.tribun_me.screen.detail

import mobile.android.tribun.tribun_me.screen.user.model.TabOption

object EmptyTabHandler: (String, TabOption) -> Unit {

    override fun invoke(postXid: String, tab: TabOption) {
        // skip
    }

}
