/*
 * Builds AnalyticsViewModel instances for Dagger from a Provider of AnalyticsTracker. create wraps
 * the provider, and each get fetches a tracker and hands it to newInstance.
 */
package nbs.nucleo.android_tribun_player.viewmodel;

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
    // A tracker is requested on every call, so the provider's own scoping decides whether view
    // models share one tracker.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AnalyticsViewModel_Factory(analyticsTrackerProvider);
  }

  public static AnalyticsViewModel newInstance(AnalyticsTracker analyticsTracker) {
    return new AnalyticsViewModel(analyticsTracker);
  }
}
