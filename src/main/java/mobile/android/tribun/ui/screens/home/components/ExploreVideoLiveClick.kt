/*
 * Opens the live video section with the back stack kept, then logs a page_navigation event for the
 * Homepage live segment.
 */
package mobile.android.tribun.ui.screens.home.components

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class ExploreVideoLiveClick(
    private val appState: DorvanoAppState,
    private val analyticsViewModel: AnalyticsViewModel,
    private val title: String?,
) : Function0<Unit> {
  override fun invoke() {
    // Navigation runs before tracking. The string template turns a null title into the text
    // "null", so segmentName is never null.
    appState.navigateWithStack("ROOT_VIDEO?section=LIVE")
    analyticsViewModel.trackEvent(
      eventName = "page_navigation",
      params =
        mapOf(
          "segmentPage" to "Homepage",
          "segmentType" to "Live",
          "segmentName" to "${title}",
        ),
    )
  }
}
