package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.screen.feeds.component.PostTimeAgoAndLocationText
import mobile.android.tribun.tribun_me.screen.feeds.component.initiateMapIntent
import mobile.android.tribun.tribun_me.utils.formatRelativeTime
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

@Composable
internal fun FeedsDetailHeader(
    modifier: Modifier = Modifier,
    postDetail: Post,
    isFollowUpdating: Boolean,
    onFollowClick: (String) -> Unit,
    onProfileClick: (xid: String) -> Unit,
    onClickAction: (String, FeedsStatsUser) -> Unit,
) {
    // ---------------------------- Post Header Section Start -------------------------
    val context = LocalContext.current

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Avatar
        val postOwner = postDetail.owner
        val userName: String = postOwner?.fullName.orEmpty()
        val avatar: String = postDetail.owner?.avatar?.url.orEmpty()
        TribunMeAvatarIcon(
            userName = userName,
            avatarUrl = avatar,
            onClick = { onProfileClick(postDetail.owner?.xid.orEmpty()) })

        Spacer(modifier = Modifier.width(12.dp))

        // Name + Time
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row is only as wide as its content needs. The weighted name takes what space
            // remains, so the verified icon sits right after a short name and stays visible when a
            // long name is ellipsized.
            Row(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    postDetail.owner?.fullName ?: "",
                    modifier = Modifier
                        .clickable { onProfileClick(postDetail.owner?.xid.orEmpty()) }
                        .weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.width(4.dp))

                // Verified Icon
                if (postDetail.owner?.isKOL().orFalse()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_verified),
                        contentDescription = "Verified",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(
                                end = 4.dp
                            ),
                        tint = Color(0xFF1DA1F2)
                    )
                }
            }

            PostTimeAgoAndLocationText(
                timeAgo = remember {
                    // remember has no keys, so the relative time is computed once when this header
                    // enters composition. It does not refresh as time passes or when postDetail
                    // changes.
                    postDetail.createdAt?.formatRelativeTime().getValueOrEmpty()
                },
                location = postDetail.location?.name.orEmpty(),
                onClick = {
                    initiateMapIntent(
                        latitude = postDetail.location?.latitude ?: 0.0,
                        longitude = postDetail.location?.longitude ?: 0.0,
                        context = context
                    )
                }
            )

        }

        // Keyed on onClickAction, so FeedsMoreActionsButton gets the same lambda instance on every
        // recomposition until the callback itself changes.
        val onMoreAction = remember(onClickAction) {
            { feedsXid: String, feedsType: FeedsStatsUser ->
                onClickAction(
                    feedsXid,
                    feedsType
                )
            }
        }
        FeedsMoreActionsButton(
            postDetail,
            isFollowUpdating,
            { onFollowClick(postDetail.owner?.xid.getValueOrEmpty()) },
            onMoreAction
        )
    }
}

// ---------------------------- Post Header Section End -------------------------
