/*
 * Renders one recommended article as a clickable card with a cropped image, a row holding an
 * optional section label and bookmark/share actions, then the title, an optional intro and the
 * publish text. The caller owns all state (bookmark flag, loading flag, chosen layout) and
 * receives every tap through the three callbacks with the same article. Before the bookmark or
 * share callback runs, a content analytics event built from the article's fields is sent through
 * the injected analytics view model. Sizing of the image and the corner radius come from the style
 * object, so one card serves several list layouts.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.recommendation.presentation.constant.ActionStyle
import mobile.android.tribun.shared.analytics.ContentEvent
import mobile.android.tribun.shared.analytics.ContentMeta
import mobile.android.tribun.shared.analytics.trackContentEvent
import mobile.android.tribun.shared.ui.theme.BlueSecondTribun as blueSecondTribun
import mobile.android.tribun.shared.ui.theme.interFont
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary
import mobile.android.tribun.ui.widgets.ButtonIconAction
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The analytics view model defaults to one resolved by Hilt from the current owner, so previews or
 * tests that lack that setup must pass one in. isLoading only affects the share action;
 * bookmarking stays available while it is true.
 */
@Composable
fun RecommendationCard(
    data: ArticleInterest,
    modifier: Modifier = Modifier,
    onClick: (ArticleInterest) -> Unit,
    onBookmarkToggle: (ArticleInterest) -> Unit,
    onShare: (ArticleInterest) -> Unit,
    isLoading: Boolean = false,
    showDescription: Boolean = true,
    isBookmarked: Boolean = false,
    actionStyle: ActionStyle = ActionStyle.Buttons,
    style: RecommendationCardStyle = RecommendationCardStyle(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // The image area takes the full card width and gets its height either from a ratio or a fixed
    // value, for example Ratio(16f / 9f) on a 360dp wide card gives a box about 202.5dp tall,
    // while Height(180.dp) gives 180dp whatever the width.
    val mediaModifier = when (val m = style.media) {
        is MediaSpec.Ratio -> Modifier
            .fillMaxWidth()
            .aspectRatio(m.value)

        is MediaSpec.Height -> Modifier
            .fillMaxWidth()
            .height(m.dp)
    }

    val cardShape = RoundedCornerShape(style.cornerRadius)
    // Only the top corners are rounded so the image follows the card's upper edge while its bottom
    // edge meets the text area squarely.
    val imageShape = RoundedCornerShape(
        topStart = style.cornerRadius,
        topEnd = style.cornerRadius
    )

    // Surface color and a 2dp shadow are fixed here and cannot be changed through the style
    // parameter.
    val colors = androidx.compose.material3.CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface
    )
    val elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 2.dp)

    // The context is read once during composition because the image request builder below needs
    // it.
    val context = LocalContext.current

    // The whole card surface is the click target for opening the article; the nested action
    // buttons handle their own taps.
    Card(
        onClick = { onClick(data) },
        modifier = modifier,
        shape = cardShape,
        colors = colors,
        elevation = elevation,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The box applies the size chosen above, and the image fills it, so the image never
            // sets the card's height itself.
            Box(
                modifier = mediaModifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The image is cropped to fill the box and clipped to the top-rounded shape,
                // otherwise its square corners would draw over the card's rounded ones; a
                // placeholder shows while loading and a fallback drawable on failure.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(data.photo)
                        .crossfade(true)
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.broken)
                        .build(),
                    contentDescription = data.title,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(imageShape),
                    contentScale = ContentScale.Crop
                )
            }

            // This row carries the section label on the left and the action controls on the right,
            // with 12dp above and below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the label area whatever width the actions leave, so a long
                // section name is ellipsized instead of pushing the actions off the card; the end
                // padding keeps 8dp between them.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or blank section draws nothing, yet the weighted row still takes its
                    // space, so the actions remain at the right edge.
                    data.sectionTitle?.let { sec ->
                        if (sec.isNotBlank()) {
                            // The label is a pill shape filled with a horizontal gradient from the
                            // primary brand color to a fixed second color, with the section name
                            // kept to one unwrapped line.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            listOf(
                                                tribunPrimary,
                                                Color(0xFF9654A0)
                                            )
                                        )
                                    )
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = sec,
                                    color = Color.White,
                                    style = MaterialTheme.typography.labelMedium.copy(
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.W400,
                                    ),
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }

                // The action style picks between two inline icon buttons and a single overflow
                // menu; any other style draws no actions and leaves only the label.
                when (actionStyle) {
                    ActionStyle.Buttons -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bookmark event is recorded before the callback runs, so
                            // analytics sees the tap even if the callback changes the bookmark
                            // state; the id is converted to a string and the subtitle is sent as
                            // keywords.
                            ButtonIconAction(
                                onClickAction = {
                                    trackContentEvent(
                                        analytics = analyticsViewModel,
                                        event = ContentEvent.BOOKMARK_CONTENT,
                                        content = ContentMeta(
                                            contentID = data.id.toString(),
                                            title = data.title,
                                            domain = data.site,
                                            section = data.sectionTitle,
                                            keywords = data.subtitle
                                        )
                                    )
                                    onBookmarkToggle(data)
                                },
                                imageIcon = if (isBookmarked) {
                                    // The icon shows the state passed in by the caller; the card
                                    // itself does not flip it after a tap.
                                    R.drawable.ic_mark_bookmark
                                } else {
                                    R.drawable.bookmark_ic
                                }
                            )

                            // Share follows the same order as bookmark: track first, then hand the
                            // article to the caller.
                            ButtonIconAction(
                                onClickAction = {
                                    trackContentEvent(
                                        analytics = analyticsViewModel,
                                        event = ContentEvent.SHARE_CONTENT,
                                        content = ContentMeta(
                                            contentID = data.id.toString(),
                                            title = data.title,
                                            domain = data.site,
                                            section = data.sectionTitle,
                                            keywords = data.subtitle
                                        )
                                    )
                                    onShare(data)
                                },
                                imageIcon = if (isLoading) null else R.drawable.share_ic,
                                isLoading = isLoading
                            )
                        }
                    }

                    ActionStyle.Dropdown -> {
                        // The menu gets the same loading and bookmark flags and the same
                        // track-then-callback handlers as the inline buttons, so both layouts
                        // report identical events.
                        DropdownMoreVert(
                            isLoading = isLoading,
                            isBookmarked = isBookmarked,
                            onBookmarkToggle = {
                                trackContentEvent(
                                    analytics = analyticsViewModel,
                                    event = ContentEvent.BOOKMARK_CONTENT,
                                    content = ContentMeta(
                                        contentID = data.id.toString(),
                                        title = data.title,
                                        domain = data.site,
                                        section = data.sectionTitle,
                                        keywords = data.subtitle
                                    )
                                )
                                onBookmarkToggle(data)
                            },
                            onShare = {
                                trackContentEvent(
                                    analytics = analyticsViewModel,
                                    event = ContentEvent.SHARE_CONTENT,
                                    content = ContentMeta(
                                        contentID = data.id.toString(),
                                        title = data.title,
                                        domain = data.site,
                                        section = data.sectionTitle,
                                        keywords = data.subtitle
                                    )
                                )
                                onShare(data)
                            },
                        )
                    }

                    else -> {}
                }
            }

            // This 16dp gap comes on top of the action row's 12dp bottom padding, separating the
            // actions from the title.
            Spacer(modifier = Modifier.height(16.dp))
            // The title is limited to three lines and ends in an ellipsis.
            Text(
                text = data.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = blueSecondTribun,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontFamily = interFont,
                    fontWeight = FontWeight.W500,
                    fontSize = 16.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // The intro is shown only when the caller allows descriptions and the text is neither
            // null nor blank, and is capped at two lines.
            if (showDescription && !data.introText.isNullOrBlank()) {
                Text(
                    text = data.introText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    color = blueSecondTribun,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontFamily = interFont,
                        fontWeight = FontWeight.W400,
                        fontSize = 14.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // The publish text is shown as given, with no date parsing or formatting, and carries
            // its own 16dp bottom padding.
            if (!data.publishAt.isNullOrBlank()) {
                Text(
                    text = data.publishAt,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 16.dp),
                    color = blueSecondTribun,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontFamily = interFont,
                        fontWeight = FontWeight.W400,
                        fontSize = 12.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                // Without a publish text this spacer supplies the same 16dp bottom gap, so cards
                // end at the same inset either way.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
