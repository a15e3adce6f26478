/*
 * Tag-people callback for one post that chooses a navigation by the number of mentions: several
 * mentions open the tagged-people list, and a single mention opens that person's profile.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.getValueOrZero

internal class FeedsDetailWithCommentsTagPeople(
    private val postDetail: Post,
    private val uiEvent: FeedsDetailEvent
) : () -> Unit {
    override fun invoke() {
        val mentioned = postDetail.mentioned
        // For a null list, the count comes from getValueOrZero's fallback. For example, 3 mentions
        // give 3 > 1, so onSeeTaggedPeople receives the post xid.
        if (getValueOrZero(mentioned?.size) > 1) uiEvent.onSeeTaggedPeople(getValueOrEmpty(postDetail.xid)) else {
            if (mentioned != null) {
                // This branch is reached with zero or one mention. For an empty list, firstOrNull
                // gives null and no event fires. A single mention opens that user's profile by its
                // xid.
                mentioned.firstOrNull()
                    ?.let { mentions ->
                        uiEvent.onClickTagProfile(mentions.xid)
                    }
            }
        }
    }
}
