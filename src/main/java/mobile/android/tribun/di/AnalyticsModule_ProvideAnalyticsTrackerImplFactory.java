/*
 * Supplies AnalyticsTrackerImpl by passing the graph's AnalyticsTracker to
 * AnalyticsModule.provideAnalyticsTrackerImpl. Each get() first obtains a tracker through its
 * Provider and then hands it to the module method; a null result raises a NullPointerException
 * from checkNotNullFromProvides.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.repositories.AnalyticsTrackerImpl;
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker;

public final class AnalyticsModule_ProvideAnalyticsTrackerImplFactory implements Factory<AnalyticsTrackerImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public AnalyticsModule_ProvideAnalyticsTrackerImplFactory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTrackerImpl get() {
    // Resolving trackerProvider on every call yields a fresh tracker each time unless the tracker
    // binding is scoped.
    return provideAnalyticsTrackerImpl(trackerProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsTrackerImplFactory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AnalyticsModule_ProvideAnalyticsTrackerImplFactory(trackerProvider);
  }

  public static AnalyticsTrackerImpl provideAnalyticsTrackerImpl(AnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTrackerImpl(tracker));
  }
}
