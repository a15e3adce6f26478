/*
 * Builds DetailNewsTrackEvent objects for Dagger, each wrapping an AnalyticsViewModel taken from a
 * provider.
 */
package mobile.android.tribun.ui.screens.detail.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.viewmodels.AnalyticsViewModel;

public final class DetailNewsTrackEvent_Factory implements Factory<DetailNewsTrackEvent> {
  private final Provider<AnalyticsViewModel> analyticsViewModelProvider;

  public DetailNewsTrackEvent_Factory(
      Provider<AnalyticsViewModel> analyticsViewModelProvider) {
    this.analyticsViewModelProvider = analyticsViewModelProvider;
  }

  /**
   * Every call pulls an AnalyticsViewModel from the provider and constructs a new
   * DetailNewsTrackEvent. Whether the AnalyticsViewModel is reused depends on how that provider is
   * scoped.
   */
  @Override
  public DetailNewsTrackEvent get() {
    return newInstance(analyticsViewModelProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get is called.
   */
  public static DetailNewsTrackEvent_Factory create(
      Provider<AnalyticsViewModel> analyticsViewModelProvider) {
    return new DetailNewsTrackEvent_Factory(analyticsViewModelProvider);
  }

  public static DetailNewsTrackEvent newInstance(AnalyticsViewModel analyticsViewModel) {
    return new DetailNewsTrackEvent(analyticsViewModel);
  }
}
