/*
 * Adapters between section entries and the home and video components: each function forwards to
 * exactly one component and keeps no state of its own. Most share one five-parameter shape (state,
 * layoutId, isDiffAds, index, showDebugLayoutId), which gives them a single function type; the
 * rest take only the app state or a short custom list. Of the shared arguments, layoutId reaches a
 * component as a section url or title, and isDiffAds picks the ad zone. The objects group related
 * functions and hold no fields.
 */
package mobile.android.tribun.ui.screens.home.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.R
import mobile.android.tribun.features.recommendation.presentation.RecommendationSection
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.ui.screens.home.components.AdvNewsSlider
import mobile.android.tribun.ui.screens.home.components.AdvertiseCard
import mobile.android.tribun.ui.screens.home.components.EventCard
import mobile.android.tribun.ui.screens.home.components.ExploreVideo
import mobile.android.tribun.ui.screens.home.components.HomeAdsZone
import mobile.android.tribun.ui.screens.home.components.NewsVerticalList
import mobile.android.tribun.ui.screens.home.components.PinnedEventCard
import mobile.android.tribun.ui.screens.home.components.PopularNews
import mobile.android.tribun.ui.screens.home.components.SeasonalEventCard
import mobile.android.tribun.ui.screens.home.components.SubscriptionBannerComponent
import mobile.android.tribun.ui.screens.home.components.TopicListCard
import mobile.android.tribun.ui.screens.home.components.TribunJualBeli
import mobile.android.tribun.ui.screens.home.components.VideoLocalExperience
import mobile.android.tribun.ui.screens.home.components.ViralVideo
import mobile.android.tribun.ui.screens.video.components.ReBroadCast
import mobile.android.tribun.ui.screens.video.components.SingleVideoLive
import mobile.android.tribun.ui.screens.video.components.VideoGAM
import mobile.android.tribun.ui.screens.video.components.VideoLive
import mobile.android.tribun.ui.screens.video.components.VideoShort
import mobile.android.tribun.ui.screens.video.components.VideoVerticalList

/*
 * The composables componentMap (Data.kt) draws for each home and video section. Each takes the
 * app state and, where the map passes them, the section title (layoutId), the ads flag, the
 * position and the debug flag; each draws the section's component of ui.screens.home.components or
 * ui.screens.video.components.
 */

object LiveSectionHomeComposer {
    /**
     * Passes layoutId on as the section url, so the explore-video block loads whatever that id
     * addresses; an empty id is forwarded unchanged.
     */
    @Composable
    fun LiveComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        ExploreVideo(appState = state, sectionUrl = layoutId)
}

object AdvertisementsCardComposer {
    /**
     * Forwards only the app state to AdvertiseCard.
     */
    @Composable
    fun AdvertisementComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        AdvertiseCard(state)
}

object EventHomeComposer {
    /**
     * layoutId doubles as the card title here.
     */
    @Composable
    fun EventComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        EventCard(appState = state, title = layoutId)

    /**
     * Takes no layoutId, so the pinned card gets no title from the section entry.
     */
    @Composable
    fun PinnedEventComponent(state: DorvanoAppState, showDebugLayoutId: Boolean) =
        PinnedEventCard(appState = state)
}

object VideoLiveHomeComposer {
    /**
     * Only the app state reaches VideoLive.
     */
    @Composable
    fun VideoLiveComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        VideoLive(state)

    /**
     * The single-stream variant also receives the app state alone.
     */
    @Composable
    fun VideoSingleLiveComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        SingleVideoLive(state)

    /**
     * ReBroadCast takes no arguments, so this block is the same for every section and state.
     */
    @Composable
    fun VideoReBroadCastComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        ReBroadCast()
}

object VideoShortComposer {
    /**
     * VideoShort is called without arguments; every section using this composer draws the same
     * block.
     */
    @Composable
    fun VideoShortComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        VideoShort()
}

object VideoVerticalComposer {
    @Composable
    fun VideoVerticalListComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        VideoVerticalList()
}

object VideoGAMZoneComposer {
    /**
     * Always a banner slot with the GAM_ZONE_1_SEARCH ad unit, whatever the section;
     * stringResource only works during composition, so the id is read here on each call and not
     * stored in the object.
     */
    @Composable
    fun VideoGAMComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
        VideoGAM(sizeGAM = SizeGAM.BANNER, adUnit = stringResource(R.string.GAM_ZONE_1_SEARCH))
}

object SubscriptionComposer {
    /**
     * State only; the subscription banner gets no section title.
     */
    @Composable
    fun SubscriptionBannerComposer(state: DorvanoAppState) = SubscriptionBannerComponent(appState = state)
}

@Composable
fun AdvertorialComponent(state: DorvanoAppState) = AdvNewsSlider(state)

/** Home ad zone 1 (medium rectangle), or zone 2 (banner) when isDiffAds is set. */
@Composable
fun HomeAdsComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
    if (isDiffAds) {
        // The ad unit id is read from string resources at composition time, so each zone's id can
        // change without touching this code.
        HomeAdsZone(adUnit = stringResource(R.string.GAM_HOME_ADS_ZONE_2), size = SizeGAM.BANNER)
    } else {
        // Taken whenever isDiffAds is false; this branch reserves a larger slot than the banner
        // branch.
        HomeAdsZone(adUnit = stringResource(R.string.GAM_HOME_ADS_ZONE_1), size = SizeGAM.MEDIUM_RECTANGLE)
    }

/**
 * layoutId becomes the popular-news title.
 */
@Composable
fun PopulerNewsComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
    PopularNews(appState = state, title = layoutId)

/**
 * State only; the vertical news list draws with no section title.
 */
@Composable
fun HighlightNewsComponent(state: DorvanoAppState) = NewsVerticalList(appState = state)

@Composable
fun BuySellComponent(state: DorvanoAppState, layoutId: String, isDiffAds: Boolean, index: Int, showDebugLayoutId: Boolean) =
    TribunJualBeli(state)

/**
 * The viral and local video composers below take the state alone.
 */
@Composable
fun ViralVideoComponent(state: DorvanoAppState) = ViralVideo(appState = state)

@Composable
fun LocalVideoComponent(state: DorvanoAppState) = VideoLocalExperience(appState = state)

/**
 * Unlike the five-parameter composers, title is nullable and is passed on as given, so a null
 * stays null in TopicListCard.
 */
@Composable
fun TopicsTribunComponent(state: DorvanoAppState, title: String?, showDebugLayoutId: Boolean) =
    TopicListCard(appState = state, title = title)

/** Seasonal event card [number] (1 or 2) of the home page. */
@Composable
fun SeasonalEventComponent(state: DorvanoAppState, number: Int) =
    SeasonalEventCard(appState = state, seasonalEventIndex = number - 1)

/**
 * title is fixed to null, so the recommendation section never shows a title from the section
 * entry.
 */
@Composable
fun RecommendationHomeComposable(state: DorvanoAppState) = RecommendationSection(appState = state, title = null)
