package mobile.android.tribun.features.news.presentation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/** Collects read percent updates and fires callback once threshold reached. */
private fun article_ArticleBodyReadPercentCollector(
    hasTriggered: Ref.BooleanRef,
    onReadPercent: () -> Unit,
): FlowCollector<Int> = FlowCollector { percent ->
    if (!hasTriggered.element && percent >= 75) {
        // The flag is set before the callback, so it fires at most once per BooleanRef.
        hasTriggered.element = true
        onReadPercent()
    }
}
