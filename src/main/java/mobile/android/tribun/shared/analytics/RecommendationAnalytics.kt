/*
 * Turns interest-flow steps and content interactions into flat string payloads for
 * AnalyticsViewModel. Events go through trackEvent, and the saved topic list goes through
 * trackUserProperty. Interest event names and segment labels come only from the mode and stage
 * pair. Topic lists are trimmed, deduplicated and sorted before they are joined.
 */
package mobile.android.tribun.shared.analytics

import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * trackInterestProperty writes the joined topic list under this user property key.
 */
const val InterestProperty: String = "manual_interests"

fun trackInterestEvent(
  analytics: AnalyticsViewModel,
  mode: InterestMode,
  stage: InterestStage,
  selected: Collection<String> = emptyList<String>(),
  segmentPageOverride: String? = null,
) {
  // There is one fixed name per mode and stage pair, and the nested when must cover every enum
  // value.
  val eventName = when (mode) {
    InterestMode.CREATE -> when (stage) {
      InterestStage.ACTION -> "new_interest_action"
      InterestStage.SELECTION -> "new_interest_selection"
      InterestStage.FINALIZATION -> "new_interest_finalization"
    }

    InterestMode.UPDATE -> when (stage) {
      InterestStage.ACTION -> "update_interest_action"
      InterestStage.SELECTION -> "update_interest_selection"
      InterestStage.FINALIZATION -> "update_interest_finalization"
    }
  }

  val (defaultSegmentPage, segmentName, segmentType) = when (mode) {
    InterestMode.CREATE -> when (stage) {
      InterestStage.ACTION -> Triple("Homepage", "Interest Entry", "New Interest Selection")
      InterestStage.SELECTION -> Triple("Interest Page", "Topic Selection", "New Interest Selection")
      InterestStage.FINALIZATION -> Triple(
        "Interest Confirmation Page",
        "Interest Saved",
        "New Interest Selection",
      )
    }

    InterestMode.UPDATE -> when (stage) {
      InterestStage.ACTION -> Triple(
        "Recommendation Page",
        "Update Interest Entry",
        "Re-pick Interest",
      )
      InterestStage.SELECTION -> Triple(
        "Interest Page",
        "Update Topic Selection",
        "Re-pick Interest",
      )
      InterestStage.FINALIZATION -> Triple(
        "Interest Confirmation Page",
        "Interest Updated",
        "Re-pick Interest",
      )
    }
  }

  // The override replaces only segmentPage, and segmentName and segmentType still come from the
  // table.
  val segmentPage = segmentPageOverride ?: defaultSegmentPage
  // For example, [" b", "a", "", "a "] becomes [a, b], so the same topics give the same string
  // whatever their order or spacing.
  val normalized = selected
    .asSequence()
    .map { it.trim() }
    .filter { it.isNotEmpty() }
    .distinct()
    .sorted()
    .toList()

  val payload = buildMap<String, String> {
    put("segmentPage", segmentPage)
    put("segmentName", segmentName)
    put("segmentType", segmentType)

    // This condition holds for every pair except CREATE with ACTION. An empty selection still
    // sends selectedTopics as an empty string.
    if ((mode == InterestMode.UPDATE && stage == InterestStage.ACTION) ||
      stage != InterestStage.ACTION
    ) {
      put("selectedTopics", normalized.joinToString(","))
    }
  }

  analytics.trackEvent(eventName, payload)
}

fun trackContentEvent(
  analytics: AnalyticsViewModel,
  event: ContentEvent,
  content: ContentMeta,
) {
  // Apart from tags, every key is always present, and null fields are sent as empty strings.
  val payload = buildMap<String, String> {
    put("contentID", content.contentID.orEmpty())
    put("title", content.title.orEmpty())
    put("domain", content.domain.orEmpty())
    put("section", content.section.orEmpty())
    put("categories", content.categories.orEmpty())
    // A null or empty tag list leaves out the tags key.
    content.tags
      ?.takeIf { it.isNotEmpty() }
      ?.let { put("tags", it.joinToString(",")) }
    put("keywords", content.keywords.orEmpty())
    put("editor", content.editor.orEmpty())
    put("writer", content.writer.orEmpty())
    put("source", content.source)
    put("contentType", content.contentType)
  }

  analytics.trackEvent(event.eventName, payload)
}

fun trackInterestProperty(
  analytics: AnalyticsViewModel,
  selected: Collection<String> = emptyList<String>(),
) {
  // This is the same normalization as selectedTopics, so the property matches the event value. An
  // empty selection sets it to an empty string.
  val value = selected
    .asSequence()
    .map { it.trim() }
    .filter { it.isNotEmpty() }
    .distinct()
    .sorted()
    .toList()
    .joinToString(",")

  analytics.trackUserProperty(InterestProperty, value)
}
