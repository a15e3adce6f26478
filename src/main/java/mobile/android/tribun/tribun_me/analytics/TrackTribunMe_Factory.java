/*
 * Builds TrackTribunMe objects for Dagger. The factory keeps a Provider of AnalyticsTracker, and
 * each get() asks that provider for a tracker and passes it to the constructor through
 * newInstance.
 */
package mobile.android.tribun.tribun_me.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker;

public final class TrackTribunMe_Factory implements Factory<TrackTribunMe> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public TrackTribunMe_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TrackTribunMe get() {
    // A tracker is requested on every call, so whether trackers are shared depends on the
    // provider's scope, while the TrackTribunMe itself is always new.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static TrackTribunMe_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new TrackTribunMe_Factory(analyticsTrackerProvider);
  }

  public static TrackTribunMe newInstance(AnalyticsTracker analyticsTracker) {
    return new TrackTribunMe(analyticsTracker);
  }
}
