/*
 * Wires an AnalyticsTracker into a new TrackSubscription. create() or the constructor stores the
 * tracker provider, and get() resolves it and forwards the tracker to newInstance for
 * construction.
 */
package mobile.android.tribun.shared.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker;

public final class TrackSubscription_Factory implements Factory<TrackSubscription> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public TrackSubscription_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TrackSubscription get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static TrackSubscription_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new TrackSubscription_Factory(analyticsTrackerProvider);
  }

  /**
   * A static entry point for callers that already hold an AnalyticsTracker and need no provider.
   */
  public static TrackSubscription newInstance(AnalyticsTracker analyticsTracker) {
    return new TrackSubscription(analyticsTracker);
  }
}
