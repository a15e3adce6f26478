/*
 * Connects the recommendation, bookmark and loyalty-reward effects to their handlers. Each factory
 * returns its handler typed as a suspend function of one effect. The two interest functions
 * forward their arguments unchanged.
 */
package mobile.android.tribun.features.recommendation.presentation

import android.content.Context
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent
import mobile.android.tribun.features.recommendation.presentation.event.RecommendationEffect
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The calls RecommendationSection and InterestScreen make, each handing over to its handler in
 * this package.
 */
internal fun recommendationEffect(context: Context): suspend (RecommendationEffect) -> Unit =
    EffectShareHandler(context)

/**
 * The handler gets only the app state and no Context, unlike the two factories beside it.
 */
internal fun bookmarkEffect(appState: DorvanoAppState): suspend (BookmarkEffect) -> Unit =
    BookmarkEffectHandler(appState)

/**
 * This is the only factory that needs both a Context and the app state.
 */
internal fun rewardEffect(context: Context, appState: DorvanoAppState): suspend (LoyaltyRewardEvent) -> Unit =
    LoyaltyRewardEffectHandler(context, appState)

/**
 * This runs on the caller's coroutine and returns whatever InterestEntryHandler.handle returns.
 */
internal suspend fun interestBannerAction(
    analyticsViewModel: AnalyticsViewModel,
    viewModel: RecommendationViewModel,
    appState: DorvanoAppState,
) = InterestEntryHandler.handle(analyticsViewModel, viewModel, appState)

/**
 * The effect comes last here but is passed first to handleInterestEffect, so keep the order
 * straight when either signature changes.
 */
internal suspend fun interestEffect(
    analyticsViewModel: AnalyticsViewModel,
    onSaved: (List<String>) -> Unit,
    appState: DorvanoAppState,
    effect: RecommendationEffect,
) = handleInterestEffect(effect, analyticsViewModel, onSaved, appState)
