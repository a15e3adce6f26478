/*
 * Builds AnalyticsViewModel instances for Dagger. On each call, get pulls an AnalyticsTracker from
 * the held provider and hands it to newInstance, which runs the view model's constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AnalyticsViewModel_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AnalyticsViewModel_Factory(analyticsTrackerProvider);
  }

  /**
   * Static, so a caller that already holds a tracker can build the view model without a provider.
   */
  public static AnalyticsViewModel newInstance(AnalyticsTracker analyticsTracker) {
    return new AnalyticsViewModel(analyticsTracker);
  }
}
